/*
 * Marker interface adding no members beyond those inherited from ScopedMarker.
 */
package unnamed;

public interface ScopedContract extends ScopedMarker {
}
