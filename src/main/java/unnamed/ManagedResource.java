/*
 * Adds no members to Closeable, so implementing it requires only close.
 */
package unnamed;

import java.io.Closeable;

public interface ManagedResource extends Closeable {}
