/*
 * Growable boolean buffer: values may be longer than size, and build returns a copy of only the
 * first size entries.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends ArrayBuilder {
    public boolean[] values;
    public int size;

    @Override
    public final Object build() {
        Object result = Arrays.copyOf(this.values, this.size);
        return result;
    }

    @Override
    public final void ensureCapacity(int newSize) {
        // Grows to max(newSize, twice the length): length 10 needing 11 gets 20, needing 25 gets
        // 25.
        if (this.values.length < newSize) {
            int currentSize = this.values.length;
            int calculatedSize = currentSize * 2;
            if (newSize < calculatedSize) {
                newSize = calculatedSize;
            }
            this.values = Arrays.copyOf(this.values, newSize);
        }
    }

    @Override
    public final int getElementCount() {
        return this.size;
    }
}
