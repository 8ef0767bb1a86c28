/*
 * Abstract subtype of d3 that adds no members of its own.
 */
package unnamed;

public abstract class BaseDispatcher extends d3 {
}
