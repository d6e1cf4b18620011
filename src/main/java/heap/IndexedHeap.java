/*
 * Array-backed binary min-heap whose elements are told their heap and index on every insert, move
 * and removal, so removeAt can delete any element by index. add appends the element and sifts it
 * up. removeAt moves the last element into the gap and sifts it up or down. Only poll synchronizes
 * on the heap.
 */
package heap;

import java.util.Arrays;

public class IndexedHeap<T extends HeapElement & Comparable<? super T>> {

    public T[] items;
    /**
     * Number of live entries; items[0..size-1] hold the heap.
     */
    private volatile int size = 0;

    public final void add(T element) {
        element.setQueue(this);
        T[] localItems = items;
        if (localItems == null) {
            localItems = (T[]) new HeapElement[4];
            items = localItems;
        } else if (size >= localItems.length) {
            // The first add allocates 4 slots; after that a full array doubles, so 4 slots become
            // 8.
            localItems = Arrays.copyOf(localItems, size*2);
            items = localItems;
        }
        int childIndex = size++;
        localItems[childIndex] = element;
        element.setIndex(childIndex);
        siftUp(childIndex);
    }

    public final T removeAt(int elementIndex) {
        T[] localItems = items;
        assert localItems != null;
        int index = elementIndex;
        size--;
        if (index < size) {
            swap(index, size);
            // The moved element may be smaller than the gap's parent. In that case it sifts up;
            // otherwise it sifts down.
            int pidx = (index-1)/2;
            if (index>0 && localItems[index].compareTo(localItems[pidx]) < 0) {
                swap(index, pidx);
                siftUp(pidx);
            } else { // siftDown
                for (;;) {
                    int leftIndex = index*2+1;
                    if (leftIndex >= size) break;
                    localItems = items;
                    assert localItems != null;
                    int rightIndex = leftIndex + 1;
                    // Picks the smaller child; ties go to the left child.
                    int minIndex = rightIndex < size && localItems[rightIndex].compareTo(localItems[leftIndex]) < 0 ? rightIndex : leftIndex;
                    if (localItems[index].compareTo(localItems[minIndex]) <= 0) break;
                    swap(index, minIndex);
                    index = minIndex;
                }
            }

        }
        // After the swap, the removed element sits at the old last index, which is now size.
        T result = localItems[size];
        assert result != null;
        result.setQueue(null);
        result.setIndex(-1);
        localItems[size] = null;
        return result;
    }

    public final T poll() {
        synchronized (this) {
            return size > 0 ? removeAt(0) : null;
        }

    }

    public final T peek() {
        T[] localItems = items;
        // Slot 0 is nulled when the last element leaves, so an emptied heap peeks null.
        return localItems == null ? null : localItems[0];
    }

    public final boolean isEmpty() {
        return size == 0;
    }


    public final void siftUp(int index) {
        while (index > 0) {
            T[] localItems = items;
            assert localItems != null;
            int pidx = (index-1)/2;
            if (localItems[pidx].compareTo(localItems[index]) <= 0) {
                return;
            }
            swap(index, pidx);
            index = pidx;
        }
    }

    public final void swap(int i, int j) {
        T[] localItems = items;
        assert localItems != null;
        T i_item = localItems[j];
        assert i_item != null;
        T j_item = localItems[i];
        assert j_item != null;
        localItems[i] = i_item;
        localItems[j] = j_item;
        i_item.setIndex(i);
        j_item.setIndex(j);
    }

}
