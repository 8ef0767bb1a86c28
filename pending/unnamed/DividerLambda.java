/*
 * Packages a divider or progress-indicator composable call as a two-argument function of composer
 * and flags. The fields captured at construction are forwarded in the same order to whichever
 * target kind selects, so an instance always draws one fixed variant.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DividerLambda implements mh0 {
    public final int kind;
    public final Modifier modifier;
    public final float thickness;
    public final long color;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind at 3, which invoke routes to the progress-indicator branch; color comes before
     * thickness here, the reverse of the other constructor, and that keeps the two overloads
     * distinct.
     */
    public DividerLambda(Modifier modifier, long color, float thickness, int changed, int defaults) {
        this.kind = 3;
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and 2 map to three different divider functions; 3 and any other value fall
        // through to the progress-indicator function.
        switch (this.kind) {
            case 0:
                return DividerKt.e(this.modifier, this.thickness, this.color, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 1:
                return DividerKt.a(this.modifier, this.thickness, this.color, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 2:
                return DividerKt.b(this.modifier, this.thickness, this.color, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            default:
                return ProgressIndicatorKt.t(this.modifier, this.thickness, this.color, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
        }
    }

    public DividerLambda(Modifier modifier, float thickness, long color, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }
}
