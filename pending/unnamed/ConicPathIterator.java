/*
 * Walks a Path's segments through the platform PathIterator held in iterator and reports each one
 * as a PathVerb. When fillType is 2, conic segments go to the ConicConverter and come back as
 * Quadratic. While the converter's b field is below its a field, nextSegment takes its output from
 * converter.b instead of reading the platform iterator. computeSize counts entries with a separate
 * iterator from getPathIterator, so counting does not move the one nextSegment reads.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathIterator;

import androidx.graphics.path.ConicConverter;

/**
 * Path iterator over the platform PathIterator that splits conic segments
 * into quadratic segments when the conic mode asks for it.
 */
public final class ConicPathIterator extends PathIterator2 {
    public final PathIterator iterator;
    public final ConicConverter converter;

    public ConicPathIterator(Path path, int fillType, float tolerance) {
        super(path, fillType, tolerance);
        // Taken once here and shared by every nextSegment call, and each call advances it.
        PathIterator pathIterator = path.getPathIterator();
        iterator = pathIterator;
        ConicConverter converter = new ConicConverter();
        converter.c = new float[130];
        this.converter = converter;
    }

    @Override
    public final int computeSize(boolean isPen) {
        // Conics go through the converter only when isPen is true and fillType is 2; otherwise
        // each segment counts as one entry, so a path yielding move, conic, close gives 3.
        int convertConics = isPen && fillType == 2 ? 1 : 0;
        PathIterator pathIterator = path.getPathIterator();
        // Eight floats hold the largest output of next: a cubic's four points, or a conic's three
        // points plus its weight at index 6.
        float[] pointsArray = new float[8];
        int estimatedEntries = 0;
        while (pathIterator.hasNext()) {
            // 3 is the conic segment type
            if (pathIterator.next(pointsArray, 0) == 3 && convertConics != 0) {
                float weight = pointsArray[6];
                float tolerance = this.tolerance;
                ConicConverter converter = this.converter;
                converter.a(weight, tolerance, pointsArray, 0);
                estimatedEntries += converter.a;
                continue;
            }
            estimatedEntries++;
        }
        return estimatedEntries;
    }

    @Override
    public final boolean isClosed() {
        return iterator.hasNext();
    }

    @Override
    public final PathVerb nextSegment(float[] pointsArray, int offset) {
        ConicConverter converter = this.converter;
        int currentQuadratic = converter.b;
        int quadraticCount = converter.a;
        PathVerb quadratic = PathVerb.Quadratic;
        // Emit pending quadratics of a converted conic first
        if (currentQuadratic < quadraticCount) {
            converter.b(pointsArray, offset);
            return quadratic;
        }
        int type = iterator.next(pointsArray, offset);
        PathVerb[] verbs = PathVerbTable.VALUES;
        PathVerb conic = PathVerb.Conic;
        PathVerb segment;
        switch (type) {
            case 0:
                segment = PathVerb.Move;
                break;
            case 1:
                segment = PathVerb.Line;
                break;
            case 2:
                segment = quadratic;
                break;
            case 3:
                segment = conic;
                break;
            case 4:
                segment = PathVerb.Cubic;
                break;
            case 5:
                segment = PathVerb.Close;
                break;
            case 6:
                segment = PathVerb.Done;
                break;
            default:
                Errors.fail(StringConcat.append(type, "Unknown path segment type "));
                return null;
        }
        // The weight read from offset + 6 feeds converter.a, and the verb returned is Quadratic
        // whether or not converter.b runs.
        if (segment == conic && this.fillType == 2) {
            converter.a(pointsArray[offset + 6], tolerance, pointsArray, offset);
            if (converter.a > 0) {
                converter.b(pointsArray, offset);
            }
            return quadratic;
        }
        return segment;
    }
}
