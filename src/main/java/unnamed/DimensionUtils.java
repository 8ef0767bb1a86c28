package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts a dimension in the given TypedValue unit (1 = dp, 2 = sp) to pixels.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** With the system display metrics. */
    public static float toPx(float value, int unit) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    /** With the display metrics of the given context. */
    public static float toPx(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
