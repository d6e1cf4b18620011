/*
 * Lets an element record which heap holds it and its index there.
 */
package heap;

public interface HeapElement {

    IndexedHeap<?> getQueue();
    void setQueue(IndexedHeap<?> q);

    void setIndex(int index);
    int getIndex();
}
