/*
 * A Shape that memoizes its outline by mutating the fields of the CachedShapeProvider it is given.
 * Each call asks the provider's factory for the current shape and drops the cached outline if the
 * shape has changed. It rebuilds the outline only when size, layout direction or density differ
 * from the last build.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class ShapeOutlineCache implements Shape {
    public final CachedShapeProvider cacheHolder;

    public ShapeOutlineCache(CachedShapeProvider cacheHolder) {
        this.cacheHolder = cacheHolder;
    }

    @Override
    public final Outline createOutline_Pq9zytI(long j, LayoutDirection layoutDirection, Density density) {
        CachedShapeProvider cache = this.cacheHolder;
        // The factory runs on every call, including calls that return the cached outline.
        Shape shape = (Shape) cache.shapeFactory.invoke();
        if (!ObjectUtils.areEqual(cache.shape, shape)) {
            cache.shape = shape;
            cache.outline = null;
        }
        // Reuse the cached outline while size, direction and density are unchanged
        if (cache.outline != null && Size.equals_impl0(cache.size, j) && cache.layoutDirection == layoutDirection) {
            Float cachedDensity = cache.density;
            float currentDensity = density.getDensity();
            if (cachedDensity != null && cachedDensity.floatValue() == currentDensity) {
                return cache.outline;
            }
        }
        // For example, a first call at size 100x40 finds the outline null, so it builds one and
        // stores all three keys. A second call with the same size, direction and density returns
        // that stored outline.
        cache.size = j;
        cache.layoutDirection = layoutDirection;
        cache.density = density.getDensity();
        cache.outline = shape.createOutline_Pq9zytI(j, layoutDirection, density);
        return cache.outline;
    }
}
