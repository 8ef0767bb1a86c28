/*
 * Wraps a platform WindowInsets for API 30 and later. Each per-type query converts the compat type
 * mask with WindowInsetsTypes.toPlatformType and asks the platform insets directly, and inset
 * values come back through Insets.toCompatInsets.
 */
package unnamed;

import android.view.WindowInsets;

public final class Api30WindowInsetsCompat extends WindowInsetsCompatImpl {
    /**
     * Built once in the static block from the platform's consumed insets, with no view attached.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS;

    public Api30WindowInsetsCompat(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public Api30WindowInsetsCompat(WindowInsetsCompat windowInsetsCompat, Api30WindowInsetsCompat other) {
        super(windowInsetsCompat, other);
    }

    @Override
    public Insets getInsets(int i) {
        return Insets.toCompatInsets(this.platformInsets.getInsets(WindowInsetsTypes.toPlatformType(i)));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int i) {
        return Insets.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(WindowInsetsTypes.toPlatformType(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(WindowInsetsTypes.toPlatformType(i));
    }

    static {
        WindowInsets windowInsets = WindowInsets.CONSUMED;
        CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
    }
}
