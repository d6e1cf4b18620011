package core;

/**
 * The owner that a CallSlots is made for.
 */
public interface SlotOwner {
}
