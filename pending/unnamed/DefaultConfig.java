/*
 * Holds a zero default index; class loading also constructs LookupTable(0).
 */
package unnamed;

public abstract class DefaultConfig {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new LookupTable(0);
    }
}
