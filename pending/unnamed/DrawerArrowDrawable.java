/*
 * Draws an icon that morphs between stacked bars and an arrow as progress changes. The constructor
 * reads color, stroke width, flip flag, edge offset, size and the bar and arrow lengths from the
 * theme's styled attributes. draw then derives each length, angle and rotation from those and
 * progress, rebuilds one shared Path and strokes it with the shared Paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class DrawerArrowDrawable extends Drawable {
    public static final float ARROW_ANGLE = (float) Math.toRadians(45.0d);
    public final float arrowGap;
    public final float arrowLength;
    public final float barLength;
    public float edgeOffset;
    public boolean flipped;
    public float gap;
    public final Paint paint;
    public final Path path;
    public float progress;
    public final int size;
    /**
     * Always 2, so draw takes its third branch and mirrors only when the layout direction is
     * right-to-left (value 1).
     */
    public final int direction = 2;

    public DrawerArrowDrawable(Context context) {
        Paint paint = new Paint();
        this.paint = paint;
        this.path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, ThemeStyleables.drawerArrowStyle, 2130903453, 2131755227);
        int color = typedArrayObtainStyledAttributes.getColor(3, 0);
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
        float dimension = typedArrayObtainStyledAttributes.getDimension(7, 0.0f);
        if (paint.getStrokeWidth() != dimension) {
            paint.setStrokeWidth(dimension);
            // Half the stroke width projected at 45 degrees: a width of 4 gives cos(45°)·2 ≈ 1.41.
            // It is set only when the read width differs from the paint's existing width, so a
            // zero width on a new Paint leaves gap at 0.
            this.gap = (float) (Math.cos(ARROW_ANGLE) * (dimension / 2.0f));
            invalidateSelf();
        }
        boolean z = typedArrayObtainStyledAttributes.getBoolean(6, true);
        if (this.flipped != z) {
            this.flipped = z;
            invalidateSelf();
        }
        // Edge offset, bar length and arrow length are rounded to whole pixels, while the arrow
        // gap keeps its fraction.
        float fRound = Math.round(typedArrayObtainStyledAttributes.getDimension(5, 0.0f));
        if (fRound != this.edgeOffset) {
            this.edgeOffset = fRound;
            invalidateSelf();
        }
        this.size = typedArrayObtainStyledAttributes.getDimensionPixelSize(4, 0);
        this.barLength = Math.round(typedArrayObtainStyledAttributes.getDimension(2, 0.0f));
        this.arrowLength = Math.round(typedArrayObtainStyledAttributes.getDimension(0, 0.0f));
        this.arrowGap = typedArrayObtainStyledAttributes.getDimension(1, 0.0f);
        typedArrayObtainStyledAttributes.recycle();
    }

    public static float lerp(float f, float f2, float f3) {
        return StringBuilderFormatter.lerp(f2, f, f3, f);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        boolean layoutDirection;
        Rect bounds = getBounds();
        int i = this.direction;
        if (i == 0) {
            layoutDirection = false;
        } else if (i == 1) {
            layoutDirection = true;
        } else if (i != 3) {
            layoutDirection = getLayoutDirection() == 1;
        } else {
            layoutDirection = getLayoutDirection() == 0;
        }
        // The head stroke's length is a lerp by progress of barLength and arrowLength·√2, the
        // diagonal of a square of side arrowLength. It is split below into x and y by the head
        // angle.
        float fLerp = lerp(this.barLength, (float) Math.sqrt((this.arrowLength * this.arrowLength) * 2.0f), this.progress);
        float fLerp2 = lerp(this.barLength, this.arrowGap, this.progress);
        float fRound = Math.round(lerp(0.0f, this.gap, this.progress));
        float fLerp3 = lerp(0.0f, ARROW_ANGLE, this.progress);
        float fLerp4 = lerp(layoutDirection ? 0.0f : -180.0f, layoutDirection ? 180.0f : 0.0f, this.progress);
        float fRound2 = Math.round(Math.cos(fLerp3) * fLerp);
        float fRound3 = Math.round(Math.sin(fLerp3) * fLerp);
        Path path = this.path;
        path.rewind();
        float strokeWidth = this.paint.getStrokeWidth() + this.edgeOffset;
        float f = (-fLerp2) / 2.0f;
        path.moveTo(f + fRound, 0.0f);
        path.rLineTo(fLerp2 - (fRound * 2.0f), 0.0f);
        float fLerp5 = lerp(strokeWidth, -this.gap, this.progress);
        // Both head strokes start at the bar's left end, offset up and down by fLerp5, a lerp of
        // stroke width plus edge offset and -gap. The second stroke negates y to mirror the first.
        path.moveTo(f, fLerp5);
        path.rLineTo(fRound2, fRound3);
        path.moveTo(f, -fLerp5);
        path.rLineTo(fRound2, -fRound3);
        path.close();
        canvas.save();
        float strokeWidth2 = this.paint.getStrokeWidth();
        float fHeight = bounds.height();
        float f2 = this.edgeOffset;
        // The height left after three stroke widths and two edge offsets is integer-divided by 4
        // and doubled, so it stays even. With height 24, stroke 2 and offset 3: (24-6-6)/4 = 3,
        // doubled is 6, and f3 = 3 + 3 + 6 = 12.
        float fHeight2 = ((int) ((fHeight - (3.0f * strokeWidth2)) - (2.0f * f2)) / 4) * 2;
        float f3 = (1.5f * strokeWidth2) + f2 + fHeight2;
        canvas.translate(bounds.centerX(), f3);
        // When flipped, the canvas rotates by the lerped angle, negated for right-to-left.
        // Otherwise right-to-left just turns the shape 180 degrees.
        if (this.flipped) {
            canvas.rotate((layoutDirection ? -1 : 1) * fLerp4);
        } else if (layoutDirection) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(path, this.paint);
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, matching the anti-aliased stroke's partly covered pixels.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        Paint paint = this.paint;
        if (i != paint.getAlpha()) {
            paint.setAlpha(i);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
