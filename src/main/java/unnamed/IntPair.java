/*
 * Mutable holder for two int values, both starting at 0.
 */
package unnamed;

public final class IntPair {
    public int first;
    public int second;
}
