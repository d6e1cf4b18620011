/*
 * Checks IndexedHeap's removal by stored index through Item, which holds the heap and position
 * that the heap sets. heapOf adds items in argument order, and assertPolledInOrder polls the
 * expected priorities, then requires an empty heap whose poll and peek both give null.
 */
package heap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IndexedHeapTest {

    static final class Item implements HeapElement, Comparable<Item> {
        final int priority;
        IndexedHeap<?> queue;
        int index = -1;

        Item(int priority) {
            this.priority = priority;
        }

        public IndexedHeap<?> getQueue() { return queue; }
        public void setQueue(IndexedHeap<?> q) { queue = q; }
        public void setIndex(int index) { this.index = index; }
        public int getIndex() { return index; }
        public int compareTo(Item other) { return Integer.compare(priority, other.priority); }
    }

    private static IndexedHeap<Item> heapOf(Item... items) {
        IndexedHeap<Item> heap = new IndexedHeap<>();
        for (Item item : items) {
            heap.add(item);
        }
        return heap;
    }

    private static void assertPolledInOrder(IndexedHeap<Item> heap, int... priorities) {
        for (int priority : priorities) {
            assertEquals(priority, heap.poll().priority);
        }
        assertTrue(heap.isEmpty());
        assertNull(heap.poll());
        assertNull(heap.peek());
    }

    @Test
    public void removalFromTheMiddleKeepsThePollOrder() {
        Item seven = new Item(7);
        IndexedHeap<Item> heap = heapOf(new Item(5), new Item(3), new Item(8), new Item(1), new Item(9),
                new Item(2), seven, new Item(4), new Item(6));
        assertEquals(1, heap.peek().priority);

        assertSame(seven, heap.removeAt(seven.getIndex()));
        assertNull(seven.getQueue());
        assertEquals(-1, seven.getIndex());
        // Seven is left out of the polls, and every other priority still comes out ascending.
        assertPolledInOrder(heap, 1, 2, 3, 4, 5, 6, 8, 9);
    }

    @Test
    public void removalMovesASmallerLastElementUp() {
        Item eleven = new Item(11);
        IndexedHeap<Item> heap = heapOf(new Item(1), new Item(10), new Item(2), eleven, new Item(12),
                new Item(3), new Item(4));
        // Added in this order no item rises, so the array reads 1, 10, 2, 11, 12, 3, 4 and eleven
        // sits at index 3, under 10.
        assertEquals(3, eleven.getIndex());

        // Removing it moves the last item, 4, into index 3 below 10; only moving 4 up keeps the
        // poll order asserted next.
        heap.removeAt(eleven.getIndex());
        assertPolledInOrder(heap, 1, 2, 3, 4, 10, 12);
    }
}
