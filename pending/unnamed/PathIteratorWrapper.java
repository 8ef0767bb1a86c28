/*
 * Adapts a path iterator to java.util.Iterator and turns each verb and its point buffer into a
 * segment object. On API 34 and newer it uses Api34PathIterator, otherwise
 * PathIteratorPreApi34Impl, and remove always throws because the view is read-only.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;

import androidx.graphics.path.PathIteratorPreApi34Impl;

import java.util.Iterator;

public final class PathIteratorWrapper implements Iterator, MappedMarker {
    public final PathIterator2 pathIterator;

    public PathIteratorWrapper(Path path, int i, float f) {
        path.getClass();
        // path.getClass() above makes a null path fail at once, and an i of 0 ends construction
        // with a NullPointerException from throw null.
        if (i == 0) {
            throw null;
        }
        this.pathIterator = Build.VERSION.SDK_INT >= 34 ? new Api34PathIterator(path, i, f) : new PathIteratorPreApi34Impl(path, i, f);
    }

    @Override
    public final boolean hasNext() {
        return this.pathIterator.isClosed();
    }

    @Override
    public final Object next() {
        PathIterator2 pathIterator = this.pathIterator;
        float[] points = pathIterator.points;
        PathVerb verb = pathIterator.nextSegment(points, 0);
        if (verb == PathVerb.Done) {
            return PathSegments.doneSegment;
        }
        if (verb == PathVerb.Close) {
            return PathSegments.closeSegment;
        }
        // Only Conic segments carry a weight, taken from points[6]; every other verb gets 0.
        float weight = verb == PathVerb.Conic ? points[6] : 0.0f;
        // The ordinal sets how many x,y pairs are read from the buffer in order: 0 gives one
        // point, 1 gives two, 2 and 3 give three, 4 gives four, and any other ordinal gives an
        // empty array.
        int ordinal = verb.ordinal();
        return new PathSegmentData(verb, ordinal != 0 ? ordinal != 1 ? (ordinal == 2 || ordinal == 3) ? new PointF[]{new PointF(points[0], points[1]), new PointF(points[2], points[3]), new PointF(points[4], points[5])} : ordinal != 4 ? new PointF[0] : new PointF[]{new PointF(points[0], points[1]), new PointF(points[2], points[3]), new PointF(points[4], points[5]), new PointF(points[6], points[7])} : new PointF[]{new PointF(points[0], points[1]), new PointF(points[2], points[3])} : new PointF[]{new PointF(points[0], points[1])}, weight);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
