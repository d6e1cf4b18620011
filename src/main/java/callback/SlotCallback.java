package callback;

/**
 * A callback kept in a CallSlots slot; its value type is T.
 */
public interface SlotCallback<T> {
}
