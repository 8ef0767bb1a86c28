/*
 * Exposes an n11 as a mutable java.util.Set. Reads such as contains, size, isEmpty, equals and
 * hashCode go to base, and writes go to delegate. Both fields hold the same object, so a change
 * made through one is seen through the other. Most calls forward to one n11 method, while addAll
 * and removeAll write n11's arrays directly. Both bulk calls report a change only by comparing
 * n11's count g before and after their loop.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Set có thể thay đổi, uỷ quyền mọi thao tác cho {@link n11}.
 */
public final class ScatterSetAdapter implements yp0, Set, rp0 {
    public final n11 base;
    public final n11 delegate;

    public ScatterSetAdapter(n11 base) {
        // getClass() makes a null argument throw NullPointerException at construction instead of
        // at first use.
        base.getClass();
        this.base = base;
        delegate = base;
    }

    @Override
    public boolean add(Object element) {
        return delegate.a(element);
    }

    @Override
    public boolean addAll(Collection elements) {
        elements.getClass();
        Iterable iterable = (Iterable) elements;
        n11 set = delegate;
        set.getClass();
        boolean modified = false;
        int initialOccupied = set.g;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();

            // d(key) picks the slot for each key. The key is stored there, and the slot becomes
            // the new tail of the link chain kept in c_2.
            int index = set.d(key);
            set.b[index] = key;
            (set.c_2)[index] = set.d & 0x7fffffffL | 0x3fff_ffff_8000_0000L;
            // Integer.MAX_VALUE in d means there is no tail yet. Otherwise the mask clears the old
            // tail's next field and index is written into it; for example, index 5 ORs 5L << 31
            // into it.
            if (set.d != Integer.MAX_VALUE) {
                (set.c_2)[set.d] = ((set.c_2)[set.d] & 0xc000_0000_7fff_ffffL)
                        | (index & 0x7fffffffL) << 31;
            }
            set.d = index;
            // e is set only when it still holds Integer.MAX_VALUE, so it keeps the first slot
            // linked.
            if (set.e == Integer.MAX_VALUE) {
                set.e = index;
            }
        }

        if (initialOccupied != set.g) {
            modified = true;
        }
        return modified;
    }

    @Override
    public void clear() {
        delegate.b();
    }

    @Override
    public boolean contains(Object element) {
        return base.c(element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        elements.getClass();
        Iterable iterable = (Iterable) elements;
        n11 set = base;
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (!set.c(element)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (ScatterSetAdapter.class != other.getClass()) {
            return false;
        } else {
            ScatterSetAdapter that = (ScatterSetAdapter) other;
            return ho0.c(this.base, that.base);
        }
    }

    @Override
    public int hashCode() {
        return base.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return base.g == 0;
    }

    @Override
    public Iterator iterator() {
        return new hi0(this);
    }

    @Override
    public boolean remove(Object element) {
        return delegate.g(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        elements.getClass();
        Iterable iterable = (Iterable)elements;
        n11 set = this.delegate;
        set.getClass();
        boolean modified = false;
        int initialOccupied = set.g;
        Iterator iterator = iterable.iterator();

        // Dò theo từng nhóm 8 byte metadata để tìm phần tử khớp rồi xoá nó.
        elementLoop:
        while (true) {
            boolean hasNext = iterator.hasNext();
            // probeOffset restarts at 0 for each element, so every lookup starts a new probe
            // sequence.
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }
            Object element = iterator.next();
            // The hash is the element's hashCode (0 for null), multiplied by a fixed constant and
            // xored with itself shifted left 16. Its low 7 bits are the byte searched for, and the
            // rest, masked by f, gives the first probe index.
            int hash1 = (element != null ? element.hashCode() : 0) * -862048943;
            int hash = hash1 ^ hash1 << 16;
            int hash2 = hash & 0x7F;
            int mask = set.f;
            int index = hash >>> 7 & mask;

            while (true) {
                long[] m = set.a;
                int bitIndex = index >> 3;
                int shift = (index & 7) << 3;
                long low = m[bitIndex] >>> shift;
                // The eight metadata bytes from index may span two longs. For example, index 13
                // gives word 1 and shift 40, so three bytes come from m[1] and five from m[2] <<
                // 24. -(long)shift >> 63 is zero when shift is 0, which drops m[bitIndex + 1],
                // because Java treats a long shift of 64 as 0.
                long group = m[bitIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
                long vec = hash2 * 0x0101010101010101L ^ group;
                // Xoring with the 7-bit tag copied into every byte turns matching bytes to zero,
                // and this expression sets bit 7 of such bytes. Each candidate is still checked
                // with ho0.c against the stored key.
                long matches = ~vec & vec - 0x0101010101010101L & 0x8080808080808080L;
                while (true) {
                    int slot;
                    if (matches != 0L) {
                        // The lowest set bit divided by 8 gives the byte position, which is added
                        // to index and wrapped by mask. A failed check clears that bit and the
                        // next candidate is tried.
                        slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
                        if (!ho0.c(set.b[slot], element)) {
                            matches &= matches - 1L;
                            continue;
                        }
                    } else {
                        // With no candidates left, a group with no byte having bit 7 set and bit 1
                        // clear moves the probe on by 8 more than the last step (8, 16, 24, ...),
                        // wrapped by mask. Otherwise the element is treated as absent.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            index = index + probeOffset & mask;
                            break;
                        }
                        slot = -1;
                    }

                    if (slot >= 0) {
                        // Elements that are not found leave the set unchanged.
                        set.h(slot);
                    }
                    continue elementLoop;
                }
            }
        }

        if (initialOccupied != set.g) {
            modified = true;
        }

        return modified;
    }

    @Override
    public boolean retainAll(Collection elements) {
        elements.getClass();
        return delegate.i(elements);
    }

    @Override
    public int size() {
        return base.g;
    }

    @Override
    public Object[] toArray(Object[] other) {
        other.getClass();
        ScatterSetAdapter redefine = this;
        return ho0.U(redefine, other);
    }

    @Override
    public String toString() {
        return base.toString();
    }

    @Override
    public Object[] toArray() {
        return ho0.T(this);
    }
}
