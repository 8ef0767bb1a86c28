/*
 * Drawable wrapper that forwards drawing, hotspot, state and visibility calls to the wrapped
 * drawable only while enabled is true. While it is false, draw and hotspot calls are dropped, and
 * setState and setVisible return false, meaning no change, without reaching the wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class GatedRippleDrawable extends DrawableWrapperCompat {
    /**
     * Starts false, so nothing is drawn until a caller sets it; turning it on does not replay any
     * state changes skipped while it was off.
     */
    public boolean enabled;

    public GatedRippleDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.enabled) {
            super.draw(canvas);
        }
    }

    @Override
    public final void setHotspot(float f, float f2) {
        if (this.enabled) {
            super.setHotspot(f, f2);
        }
    }

    @Override
    public final void setHotspotBounds(int i, int i2, int i3, int i4) {
        if (this.enabled) {
            super.setHotspotBounds(i, i2, i3, i4);
        }
    }

    @Override
    public final boolean setState(int[] iArr) {
        if (this.enabled) {
            return super.setState(iArr);
        }
        return false;
    }

    @Override
    public final boolean setVisible(boolean z, boolean z2) {
        if (this.enabled) {
            return super.setVisible(z, z2);
        }
        return false;
    }
}
