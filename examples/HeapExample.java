/*
 * Fills an IndexedHeap with six Task values, prints its top, removes one task from the middle by
 * the index the heap stored in it, then polls the rest. Task implements HeapElement through plain
 * queue and index fields that the heap sets, and compareTo orders by priority alone. It ends by
 * building a CallSlots for an anonymous SlotOwner and printing the lengths of its two arrays.
 */
import core.SlotOwner;
import heap.CallSlots;
import heap.HeapElement;
import heap.IndexedHeap;

/**
 * A caller of the heap library. After the build run it with
 * java -cp target/classes examples/HeapExample.java
 */
public class HeapExample {

    static final class Task implements HeapElement, Comparable<Task> {
        final String name;
        final int priority;
        IndexedHeap<?> queue;
        /**
         * Stays -1 until a heap stores a position here; IndexedHeapTest expects it back at -1
         * after removal.
         */
        int index = -1;

        Task(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        public IndexedHeap<?> getQueue() { return queue; }
        public void setQueue(IndexedHeap<?> q) { queue = q; }
        public void setIndex(int index) { this.index = index; }
        public int getIndex() { return index; }
        public int compareTo(Task other) { return Integer.compare(priority, other.priority); }
        public String toString() { return name + "(" + priority + ")"; }
    }

    public static void main(String[] args) {
        IndexedHeap<Task> heap = new IndexedHeap<>();
        Task backup = new Task("backup", 4);
        Task[] tasks = {new Task("mail", 3), new Task("build", 1), new Task("deploy", 5), backup,
                new Task("test", 2), new Task("report", 6)};
        for (Task task : tasks) {
            heap.add(task);
        }
        System.out.println("added " + tasks.length + " tasks, past the first four slots; first is "
                + heap.peek());

        // String concatenation runs left to right, so the first getIndex is read before the
        // removal and the second after it.
        System.out.println("removed " + heap.removeAt(backup.getIndex()) + " from the middle; its index is now "
                + backup.getIndex());
        while (!heap.isEmpty()) {
            System.out.println("polled " + heap.poll());
        }

        CallSlots slots = new CallSlots(new SlotOwner() { }, 3);
        System.out.println("call slots for an owner: " + slots.values.length + " values, "
                + slots.callbacks.length + " callbacks");
    }
}
