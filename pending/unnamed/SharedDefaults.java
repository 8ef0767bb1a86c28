/*
 * Holds one ComposeContextHolder, built with 0 when the class loads.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ComposeContextHolder defaults = new ComposeContextHolder(0);
}
