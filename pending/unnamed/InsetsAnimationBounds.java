package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationBounds {

    public final wm0 lower;
    public final wm0 upper;

    public InsetsAnimationBounds(wm0 insetsValue, wm0 insetsValue2) {
        this.lower = insetsValue;
        this.upper = insetsValue2;
    }

    /**
     * Converts both platform bounds through wm0.c. Lower comes first and upper second.
     */
    public InsetsAnimationBounds(WindowInsetsAnimation.Bounds bounds) {
        this(wm0.c(bounds.getLowerBound()), wm0.c(bounds.getUpperBound()));
    }

    @Override
    public final String toString() {
        return "Bounds{lower=" + this.lower + " upper=" + this.upper + "}";
    }
}
