/*
 * Returns the drawable's optical insets straight from Drawable.getOpticalInsets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

public abstract class DrawableInsets {
    public static Insets getDrawableOpticalInsets(Drawable drawableForCore) {
        return drawableForCore.getOpticalInsets();
    }
}
