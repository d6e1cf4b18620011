/*
 * Holds two parallel arrays, values and callbacks, sized once by the constructor, plus the owner
 * and a mutable count.
 */
package heap;

import callback.SlotCallback;
import core.SlotOwner;

public final class CallSlots {
    public int count;
    public final SlotOwner owner;
    public final Object[] values;
    public final SlotCallback<Object>[] callbacks;

    public CallSlots(SlotOwner owner, int capacity) {
        this.owner = owner;
        values = new Object[capacity];
        callbacks = new SlotCallback[capacity];
    }
}
