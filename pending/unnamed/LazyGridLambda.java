/*
 * Holds every argument of a lazy grid composable so the Compose runtime can call it again as a
 * two-argument function of a Composer and an Integer changed mask. caseIndex selects
 * LazyGridDslKt.b for 0 or LazyGridDslKt.d for 1. The two constructors differ only in which of
 * these they pick, and are told apart by the order of the Vertical and Horizontal arrangement
 * parameters.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LazyGridLambda implements mh0 {
    public final int caseIndex;
    public final GridCells gridCells;
    public final Modifier modifier;
    public final LazyGridState lazyGridState;
    public final PaddingValues paddingValues;
    public final boolean firstFlag;
    public final Arrangement.Horizontal horizontal;
    public final Arrangement.Vertical vertical;
    public final FlingBehavior flingBehavior;
    public final boolean secondFlag;
    public final ih0 content;
    /**
     * Captured mask forwarded as-is to the grid function, separate from the changed value supplied
     * at each invoke.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Horizontal before vertical sets caseIndex 1, so invoke calls LazyGridDslKt.d. Swapping the
     * order of these two arguments at a call site quietly changes which function runs.
     */
    public LazyGridLambda(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean firstFlag, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, FlingBehavior flingBehavior, boolean secondFlag, ih0 content, int changedFlags, int extraFlags) {
        this.caseIndex = 1;
        this.gridCells = gridCells;
        this.modifier = modifier;
        this.lazyGridState = lazyGridState;
        this.paddingValues = paddingValues;
        this.firstFlag = firstFlag;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.flingBehavior = flingBehavior;
        this.secondFlag = secondFlag;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Vertical before horizontal sets caseIndex 0 and selects LazyGridDslKt.b. Each field still
     * receives the arrangement of its own type.
     */
    public LazyGridLambda(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean firstFlag, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean secondFlag, ih0 content, int changedFlags, int extraFlags) {
        this.caseIndex = 0;
        this.gridCells = gridCells;
        this.modifier = modifier;
        this.lazyGridState = lazyGridState;
        this.paddingValues = paddingValues;
        this.firstFlag = firstFlag;
        this.vertical = vertical;
        this.horizontal = horizontal;
        this.flingBehavior = flingBehavior;
        this.secondFlag = secondFlag;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass horizontal before vertical whichever constructor was used, and
        // forward changedFlags and extraFlags unchanged. obj must be a Composer and obj2 an
        // Integer. Any caseIndex other than 0 takes the d branch.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return LazyGridDslKt.b(this.gridCells, this.modifier, this.lazyGridState, this.paddingValues, this.firstFlag, this.horizontal, this.vertical, this.flingBehavior, this.secondFlag, this.content, this.changedFlags, this.extraFlags, composer, changed);
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return LazyGridDslKt.d(this.gridCells, this.modifier, this.lazyGridState, this.paddingValues, this.firstFlag, this.horizontal, this.vertical, this.flingBehavior, this.secondFlag, this.content, this.changedFlags, this.extraFlags, composer2, changed2);
        }
    }
}
