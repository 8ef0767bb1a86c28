/*
 * Growable long buffer behind the ArrayBuilder contract. ensureCapacity enlarges values, and build
 * copies only the first position elements into a new array.
 */
package unnamed;

import java.util.Arrays;

public final class LongList extends ArrayBuilder {
    public long[] values;
    public int position;

    @Override // unnamed.ArrayBuilder
    public final Object build() {
        return Arrays.copyOf(this.values, this.position);
    }

    @Override // unnamed.ArrayBuilder
    public final void ensureCapacity(int requiredCapacity) {
        long[] current = this.values;
        // Growth doubles the length unless the request is larger. A length of 4 with request 5
        // gives 8, and with request 10 gives 10.
        if (current.length < requiredCapacity) {
            int length = current.length * 2;
            if (requiredCapacity >= length) {
                length = requiredCapacity;
            }
            this.values = Arrays.copyOf(current, length);
        }
    }

    @Override // unnamed.ArrayBuilder
    public final int getPosition() {
        return this.position;
    }
}
