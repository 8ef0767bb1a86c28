/*
 * Walks an int progression from first by step, ending on last. The end is detected by equality,
 * not by comparison, so last must be exactly reachable from first in whole steps.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public int nextValue;
    public boolean hasNextValue;
    public final int finalElement;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // The progression is empty when step is positive and first > last, or when step is not
        // positive and first < last. In that case nextValue is set to last, so the first nextInt
        // throws. Example: (1, 7, 3) yields 1, 4, 7.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNextValue = z;
        this.nextValue = z ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int current = this.nextValue;
        if (current != this.finalElement) {
            this.nextValue = this.step + current;
        } else {
            // A call after the end throws NoSuchElementException.
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        }
        return current;
    }
}
