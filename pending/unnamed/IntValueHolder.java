/*
 * Immutable BaseValueHolder subtype carrying one int set at construction.
 */
package unnamed;

public final class IntValueHolder extends BaseValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
