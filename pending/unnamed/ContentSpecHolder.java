/*
 * A final subclass of ContentSpecBase that adds no members of its own.
 */
package unnamed;

public final class ContentSpecHolder extends ContentSpecBase {}
