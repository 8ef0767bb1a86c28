/*
 * Stores every argument of a lazy grid call so the call can be replayed later as a two-argument
 * function that receives a Composer and an int. The two constructors take the same values and
 * differ only in the order of the two arrangement parameters, and each records which one ran in
 * variant. invoke passes all stored fields, then the composer and the int, to LazyGridDslKt.c when
 * variant is 0 and to LazyGridDslKt.a otherwise. Nothing is mutated after construction, so one
 * instance can be invoked repeatedly with the same captured arguments.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LazyGridComposable implements BinaryFunction {

    // Selects which LazyGridDslKt entry point invoke() calls
    public final int variant;

    public final GridCells cells;
    public final Modifier modifier;

    public final LazyGridState state;

    public final PaddingValues contentPadding;

    public final boolean reverseLayout;

    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;

    public final FlingBehavior flingBehavior;

    public final boolean userScrollEnabled;

    public final OverscrollEffect overscrollEffect;

    public final UnaryFunction content;

    /**
     * changed, changed1 and defaultFlags are never read here; invoke passes them through
     * unchanged.
     */
    public final int changed;

    public final int changed1;

    public final int defaultFlags;

    /**
     * Horizontal-then-vertical parameter order selects variant 1, so invoke routes to
     * LazyGridDslKt.a.
     */
    public LazyGridComposable(GridCells cells, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, UnaryFunction content, int changed, int changed1, int defaultFlags) {
        this.variant = 1;
        this.cells = cells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Vertical-then-horizontal parameter order selects variant 0, so invoke routes to
     * LazyGridDslKt.c; the call still passes horizontal before vertical, so the two orders only
     * pick the target.
     */
    public LazyGridComposable(GridCells cells, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, UnaryFunction content, int changed, int changed1, int defaultFlags) {
        this.variant = 0;
        this.cells = cells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // A non-Composer first argument fails with ClassCastException, and a null second argument
        // fails when it is unboxed to int.
        Composer c = (Composer) obj;
        int i = (Integer) obj2;
        // Only 0 reaches the first case; 1 and any other value fall to default.
        switch (this.variant) {
            case 0:
                return LazyGridDslKt.c(cells, modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, content, changed, changed1, defaultFlags, c, i);
            default:
                return LazyGridDslKt.a(cells, modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, content, changed, changed1, defaultFlags, c, i);
        }
    }
}
