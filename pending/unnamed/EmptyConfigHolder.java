/*
 * Config holder that adds nothing to ConfigHolderBase beyond a concrete type.
 */
package unnamed;

public final class EmptyConfigHolder extends ConfigHolderBase {}
