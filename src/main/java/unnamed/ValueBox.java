/*
 * Immutable holder for a single int set once in the constructor.
 */
package unnamed;

public final class ValueBox {
    public final int value;

    public ValueBox(int value) {
        this.value = value;
    }
}
