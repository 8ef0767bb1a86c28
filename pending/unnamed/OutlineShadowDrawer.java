/*
 * Draws an outline twice into a DrawScope: once with the shadow source's paint and once with a
 * shared outline paint. The two copies are shifted from each other by the stored offset.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class OutlineShadowDrawer implements Function1 { public final float radius;
    public final float offsetX;
    public final float offsetY;
    public final Outline outline;
    public final ShadowSource shadowSource;
    public OutlineShadowDrawer(float radius, float x, float y, Outline outline, ShadowSource source)
    { this.radius = radius;
        this.offsetX = x;
        this.offsetY = y;
        this.outline = outline;
        this.shadowSource = source;
    }

    @Override
    public final Object invoke(Object p1)
    { DrawScope scope = (DrawScope)p1;
        // The origin moves by twice the radius plus the offset. For example, radius 4 and offsetX
        // 2 give left 10, and the second outline then lands at 8.
        float left = radius * 2.0f + offsetX;
        float top = radius * 2.0f + offsetY;
        scope.getDrawContext().getTransform().translate(left, top);
        try {
            Canvas canvas = scope.getDrawContext().getCanvas();
            OutlineKt.drawOutline(canvas, outline, shadowSource.paint);
            canvas.translate(-offsetX, -offsetY);
            OutlineKt.drawOutline(canvas, outline, ShadowPaints.outlinePaint);
            canvas.translate(offsetX, offsetY);
        } finally {
            // Undoing the translation in finally restores the transform even if drawing throws.
            scope.getDrawContext().getTransform().translate(-left, -top);
        }

        return Unit.INSTANCE;
    }
}
