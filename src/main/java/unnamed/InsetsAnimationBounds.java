/*
 * Holds a lower and upper Insets pair for a window insets animation, built directly or converted
 * from a platform WindowInsetsAnimation.Bounds.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;

public final class InsetsAnimationBounds {

    public final Insets lower;
    public final Insets upper;

    public InsetsAnimationBounds(Insets insetsValue, Insets insetsValue2) {
        this.lower = insetsValue;
        this.upper = insetsValue2;
    }

    /**
     * Converts both platform bounds through Insets.toCompatInsets. Lower comes first and upper second.
     */
    public InsetsAnimationBounds(WindowInsetsAnimation.Bounds bounds) {
        this(Insets.toCompatInsets(bounds.getLowerBound()), Insets.toCompatInsets(bounds.getUpperBound()));
    }

    @Override
    public final String toString() {
        // Prints as Bounds{lower=... upper=...} using each Insets' own toString.
        return "Bounds{lower=" + this.lower + " upper=" + this.upper + "}";
    }
}
