/*
 * Extends Sliceable with slices that start at, or end at, a given index.
 */
package unnamed;

public interface RangeView extends Sliceable {
    Sliceable sliceFrom(int fromIndex);
    Sliceable sliceTo(int toIndex);
}
