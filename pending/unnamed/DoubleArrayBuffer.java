/*
 * Collects doubles in a growable array: values is the backing store, size counts the filled slots
 * and doubles as the position, and build returns a copy cut to exactly size entries.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuffer extends ArrayBuilder {
    public double[] values;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        double[] current = this.values;
        // Grows only when too short, to twice the old length or to requiredCapacity if that is
        // larger; a length of 4 with 10 required gives 10, and an empty array always takes
        // requiredCapacity.
        if (current.length < requiredCapacity) {
            int length = current.length * 2;
            if (requiredCapacity >= length) {
                length = requiredCapacity;
            }
            this.values = Arrays.copyOf(this.values, length);
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
