/*
 * Open-addressed map from object keys to long values, where keys and values share slot indices and
 * control packs one status byte per slot, eight to a long. findIndex probes the control bytes by
 * hash and returns a slot or -1. equals, hashCode and toString walk the control words group by
 * group to visit each filled slot. Subclasses must keep mask, size and the arrays consistent,
 * including one control word beyond the last scanned group, which findIndex reads.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObjectLongHashMap {
    public Object[] keys;
    public long[] values;
    public long[] control;
    public int mask;
    public int size;

    // Probes the control bytes in groups of 8, matching the low 7 bits of the key's hash.
    public final int findIndex(Object key) {
        // A null key is looked up through hash 0, like any other key.
        int hash = key != null ? key.hashCode() : 0;
        // The bits above the low 7 of the scrambled hash choose the starting slot, masked into the
        // range 0..mask.
        int h2 = (hash * -862048943) ^ (hash * -862048943 << 16);
        int h2mask = h2 & 0x7f;
        int indexCap = mask;
        int probeCount = 0;
        int curIndex = (h2 >>> 7) & indexCap;
        while (true) {
            long ctrlWord = control[curIndex >> 3];
            int ctrlWordOffset = curIndex & 7;
            int ctrlWordOffset8 = ctrlWordOffset << 3;
            // Reads the eight control bytes that start at curIndex, even across a word boundary.
            // Example: curIndex 13 gives word 1 and a 40-bit shift, taking three bytes from
            // control[1] and five from control[2]. At offset 0 the last term masks to zero,
            // because a Java shift by 64 leaves a long unchanged instead of clearing it.
            long ctrlWordAligned = (ctrlWord >>> ctrlWordOffset8) | ((control[(curIndex >> 3) + 1] << (64 - ctrlWordOffset8)) & (-(long) ctrlWordOffset8 >> 63));
            long cmask = h2mask * 0x0101010101010101L;
            // Zero-byte test on ctrlWordAligned ^ cmask. Each byte equal to h2mask (for example
            // 0x25, spread to 0x2525252525252525) sets its 0x80 bit in match. The test can also
            // flag extra bytes, which is why each candidate is confirmed by key equality.
            long match = (~(ctrlWordAligned ^ cmask)) & ((ctrlWordAligned ^ cmask) - 0x0101010101010101L) & 0x8080808080808080L;
            while (match != 0) {
                // The byte position of the lowest candidate, added to curIndex and wrapped by the
                // mask, gives the slot in keys.
                int trailingZeros = (Long.numberOfTrailingZeros(match) >> 3) + curIndex & indexCap;
                Object potentialMatch = keys[trailingZeros];
                match &= match - 1;
                if (Intrinsics.areEqual(potentialMatch, key)) {
                    return trailingZeros;
                }
            }
            // An empty slot in the group ends the probe sequence.
            if (((ctrlWordAligned & ~(ctrlWordAligned << 6)) & 0x8080808080808080L) != 0L) {
                return -1;
            }
            // Each miss widens the jump by 8 more slots (8, 16, 24, ...), and the mask wraps the
            // index around the table.
            probeCount += 8;
            curIndex = (curIndex + probeCount) & indexCap;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectLongHashMap)) {
            return false;
        }
        ObjectLongHashMap otherMap = (ObjectLongHashMap) other;
        if (otherMap.size != this.size) {
            return false;
        }
        Object[] keys = this.keys;
        long[] values = this.values;
        long[] control = this.control;
        int lastIndex = control.length - 2;

        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long controlWord = control[index];
                // A group is skipped when all eight bytes have the top bit set and bit 0 clear,
                // which no filled byte can satisfy.
                if (((~(controlWord << 7)) & controlWord & 0x8080808080808080L) != 0x8080808080808080L) {
                    // This gives 8 for every word before lastIndex, while at lastIndex ~0 >>> 31
                    // is 1, so only 7 slots are read. Example: with three control words, words 0
                    // and 1 cover 15 slots and the third is never scanned.
                    int numberOfEntries = 8 - (~(index - lastIndex) >>> 31);
                    for (int slot = 0; slot < numberOfEntries; slot += 1) {
                        // A control byte below 0x80 marks a full slot.
                        if ((controlWord & 0xFF) < 128) {
                            Object key = keys[(index << 3) + slot];
                            long value = values[(index << 3) + slot];
                            int otherIndex = otherMap.findIndex(key);
                            // Every filled entry here must exist in otherMap with the same value;
                            // together with the equal sizes, this means both maps hold the same
                            // pairs.
                            if (otherIndex < 0 || value != otherMap.values[otherIndex]) {
                                return false;
                            }
                        }
                        controlWord >>= 8;
                    }
                    if (numberOfEntries != 8) {
                        return true;
                    }
                }
                if (index != lastIndex) {
                    index += 1;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] keys = this.keys;
        long[] values = this.values;
        long[] control = this.control;
        int lastIndex = control.length - 2;

        int result = 0;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long controlWord = control[index];
                if (((~(controlWord << 7)) & controlWord & 0x8080808080808080L) != 0x8080808080808080L) {
                    int numberOfEntries = 8 - (~(index - lastIndex) >>> 31);
                    for (int slot = 0; slot < numberOfEntries; slot += 1) {
                        if ((controlWord & 0xFF) < 128) {
                            Object key = keys[(index << 3) + slot];
                            long value = values[(index << 3) + slot];
                            int keyHash = key != null ? key.hashCode() : 0;
                            int valueHash = Long.hashCode(value);
                            // Summing keyHash ^ valueHash makes the result independent of slot
                            // order, so equal maps with different layouts hash alike. Example: key
                            // hash 5 and value 3 add 5 ^ 3 = 6.
                            result += keyHash ^ valueHash;
                        }
                        controlWord >>= 8;
                    }
                    if (numberOfEntries != 8) {
                        return result;
                    }
                }
                if (index != lastIndex) {
                    index += 1;
                } else {
                    return result;
                }
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] keys = this.keys;
        long[] values = this.values;
        long[] control = this.control;
        int lastIndex = control.length - 2;

        int count = 0;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long controlWord = control[index];
                if (((~(controlWord << 7)) & controlWord & 0x8080808080808080L) != 0x8080808080808080L) {
                    int numberOfEntries = 8 - (~(index - lastIndex) >>> 31);
                    for (int slot = 0; slot < numberOfEntries; slot += 1) {
                        if ((controlWord & 0xFF) < 128) {
                            int elementIndex = (index << 3) + slot;
                            Object key = keys[elementIndex];
                            long value = values[elementIndex];
                            // A key that is this map itself prints as (this), which keeps toString
                            // from calling itself without end.
                            sb.append(key == this ? "(this)" : key).append("=").append(value);
                            count += 1;
                            // Separators are counted against size, so none trails the last entry:
                            // two entries print as {a=1, b=2}.
                            if (count < this.size) {
                                sb.append(", ");
                            }
                        }
                        controlWord >>= 8;
                    }
                    if (numberOfEntries != 8) {
                        break;
                    }
                }
                if (index != lastIndex) {
                    index += 1;
                } else {
                    break;
                }
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
