/*
 * Abstract base for iterating an Android Path that holds the path, the conic evaluation mode, the
 * tolerance and an eight-float scratch buffer; subclasses supply next, isClosed and computeSize.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathIterator2 {
    public final float[] buffer;
    public final int conicEvaluation;
    public final Path path;
    public final float tolerance;

    public abstract int computeSize(boolean forwardIterator);

    public abstract boolean isClosed();

    public abstract PathVerb next(float[] buffer, int offset);

    public PathIterator2(Path path, int conicEvaluation, float tolerance) {
        // A zero conicEvaluation is refused, because throw null raises a NullPointerException.
        if (conicEvaluation == 0) {
            throw null;
        }
        this.path = path;
        this.conicEvaluation = conicEvaluation;
        this.tolerance = tolerance;
        this.buffer = new float[8];
    }

    static {
        // The native library loads once at class initialization, before any constructor runs.
        System.loadLibrary("androidx.graphics.path");
    }
}
