/*
 * Turns a stored view model and its saved recomposition masks into a two-argument composable
 * callback that redraws the advanced page. When the Compose runtime calls invoke with a Composer
 * and an integer, invoke ignores that integer. It passes its own saved changedFlags, with bit 0
 * set and run through updateChangedFlags, plus the saved flags to AdvancedPage, then returns the
 * CoroutineUnit singleton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenbenor.app.ui.AdvancedPageKt;
import com.fenbenor.app.ui.update.UpdateViewModel;

public final class AdvancedPageComposable implements ComposeFunction2 {
    /**
     * Only selects a branch in invoke, and every branch makes the same call.
     */
    public final int kind;
    public final UpdateViewModel viewModel;
    public final int changedFlags;
    public final int flags;

    public AdvancedPageComposable(UpdateViewModel updateViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.viewModel = updateViewModel;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineUnit modelClass = CoroutineUnit.INSTANCE;
        int flags_copy = this.flags;
        int changedFlags_copy = this.changedFlags;
        UpdateViewModel viewModel = this.viewModel;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any kind value, including those other than 0 and 1, reaches an identical AdvancedPage
        // call.
        switch (i) {
            case 0:
                // OR-ing 1 sets bit 0 of the saved mask before updateChangedFlags rewrites it; for
                // example, a saved 6 enters as 7.
                AdvancedPageKt.AdvancedPage(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags_copy | 1), flags_copy);
                return modelClass;
            case 1:
                AdvancedPageKt.AdvancedPage(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags_copy | 1), flags_copy);
                return modelClass;
            default:
                AdvancedPageKt.AdvancedPage(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags_copy | 1), flags_copy);
                return modelClass;
        }
    }
}
