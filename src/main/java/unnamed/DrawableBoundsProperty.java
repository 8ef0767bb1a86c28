/*
 * Exposes a Drawable's top-left corner as a PointF property, so setting it moves the bounds
 * without changing their size. Both methods share one scratch Rect, so an instance should be used
 * from one thread at a time.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableBoundsProperty extends Property {
    public Rect tempBounds = new Rect();

    public DrawableBoundsProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public final Object get(Object obj) {
        Drawable drawable = (Drawable) obj;
        Rect rect = this.tempBounds;
        drawable.copyBounds(rect);
        return new PointF(rect.left, rect.top);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        Drawable drawable = (Drawable) obj;
        PointF pointF = (PointF) obj2;
        Rect rect = this.tempBounds;
        drawable.copyBounds(rect);
        // Example: bounds (10, 20, 110, 70) set to (5.6, 3.4) round to (6, 3) and become (6, 3,
        // 106, 53).
        rect.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(rect);
    }
}
