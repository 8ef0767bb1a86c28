/*
 * A Compose restart lambda that calls CurrentWallpaperDialog again with the stored dismiss
 * callback and change flags; kind is kept but not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenbenor.app.ui.pages.WallpaperExtractorPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a Java composable with the arguments it was first called with; kind 9 is
 * CurrentWallpaperDialog.
 */
public final class RestartScopeLambda implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;
    public final Function0 onDismiss;

    public RestartScopeLambda(int changed, int kind, Function0 onDismiss) {
        this.changed = changed;
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Or-ing in 1 sets the force bit, and updateChangedFlags rewrites the saved flags for a
        // restarted call; the incoming force argument is not used.
        WallpaperExtractorPageKt.CurrentWallpaperDialog(onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
