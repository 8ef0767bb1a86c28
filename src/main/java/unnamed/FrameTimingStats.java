/*
 * Plain holder of a list of items plus start and elapsed times in nanoseconds, both starting at
 * zero.
 */
package unnamed;

import java.util.ArrayList;

public final class FrameTimingStats {
    public final ArrayList items = new ArrayList<>();
    public long startNanos = 0L;
    public long elapsedNanos = 0L;
}
