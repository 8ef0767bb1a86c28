/*
 * A contract that pairs a test on a candidate value with a method that produces a value.
 */
package unnamed;

public interface ValueSource {
    boolean accept(Object value);

    Object produce();
}
