/*
 * Static setup that sizes group metadata and a float array for a scatter map with a requested
 * capacity of zero; DEFAULT_SIZE is set to 0.
 */
package unnamed;

import androidx.collection.ScatterMapKt;

import java.util.Arrays;

public abstract class LongBitmaskBuffer {
    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
        long[] metadata = ScatterMapKt.EmptyGroup;
        int capacity = ScatterMapKt.unloadedCapacity(0);
        int max = capacity > 0 ? Math.max(7, ScatterMapKt.normalizeCapacity(capacity)) : 0;
        // Allocates the group metadata filled with the empty marker, then writes the end sentinel.
        if (max != 0) {
            // Rounds max plus one sentinel group up to whole eight-byte longs: max 7 gives (22 &
            // -8) >> 3 = 2 longs.
            int size = ((max + 15) & (-8)) >> 3;
            metadata = new long[size];
            Arrays.fill(metadata, 0, size, -9187201950435737472L);
        }
        // Sets every bit of the byte at slot max; max 7 gives index 0 and shift 56, the top byte
        // of the first long.
        int index = max >> 3;
        int shift = (max & 7) << 3;
        long current = metadata[index];
        long mask = 255L << shift;
        metadata[index] = (current & (~mask)) | mask;
        float[] values = new float[max];
    }
}
