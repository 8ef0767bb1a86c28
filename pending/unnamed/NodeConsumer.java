/*
 * Joins wp0 and ih0 into one type without adding members of its own.
 */
package unnamed;

public interface NodeConsumer extends wp0, ih0 {
}
