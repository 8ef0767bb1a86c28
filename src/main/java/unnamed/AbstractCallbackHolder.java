/*
 * Declares an abstract ManagedResource that adds no members or behaviour.
 */
package unnamed;

public abstract class AbstractCallbackHolder implements ManagedResource {
}
