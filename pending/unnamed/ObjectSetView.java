/*
 * Exposes a hashed object set as a mutable set view, and every change goes straight to the backing
 * set. Bulk add and remove report a change by comparing the set size before and after, so
 * duplicates and absent elements count as no change. retainAll scans the backing set's slot
 * metadata directly, a group at a time, and removes each element the given collection does not
 * contain.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ObjectSetView extends ReadOnlySetView implements MutableSetMarker {
    public final HashedObjectSet backing;

    public ObjectSetView(HashedObjectSet set) {
        super(set);
        this.backing = set;
    }

    @Override
    public final boolean add(Object obj) {
        return this.backing.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        HashedObjectSet set = this.backing;
        int sizeBefore = set.size;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            set.addElement(it.next());
        }
        // Returns true only if at least one element was actually new.
        return sizeBefore != set.size;
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final Iterator iterator() {
        return new SetViewIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.backing.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        HashedObjectSet set = this.backing;
        int sizeBefore = set.size;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            set.removeElement(it.next());
        }
        return sizeBefore != set.size;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        HashedObjectSet set = this.backing;
        Object[] elements = set.elements;
        int sizeBefore = set.size;
        long[] metadata = set.metadata;
        // lastIndex is the index of the last metadata group the scan reaches. A metadata array
        // shorter than 2 means no scan and a result of false.
        int lastIndex = metadata.length - 2;
        // Walk the metadata groups and drop every occupied slot whose element is not in the collection.
        if (lastIndex >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                // Groups that fail this bit test are skipped without looking at their slots.
                if (((~group) << 7 & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 slots for every group before lastIndex and 7 for the group at
                    // lastIndex. For example, with lastIndex 1, group 0 scans 8 slots and group 1
                    // scans 7, after which the loop ends.
                    int slotCount = 8 - ((~(groupIndex - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte below 128 marks an occupied slot. Its element index is the
                        // group index times 8 plus the slot, so group 2, slot 3 is index 19.
                        if ((255 & group) < 128) {
                            int index = (groupIndex << 3) + slot;
                            if (!CollectionUtils.contains((Iterable) collection, elements[index])) {
                                set.removeElementAt(index);
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        return sizeBefore != set.size;
    }
}
