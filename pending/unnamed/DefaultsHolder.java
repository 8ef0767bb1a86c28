/*
 * Holds one shared ScopeBlock, built with 0, as the constant DEFAULT.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ScopeBlock DEFAULT = new ScopeBlock(0);
}
