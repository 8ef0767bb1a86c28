/*
 * Implements a Kotlin no-argument function: invoking it clears a shared Compose visibility flag,
 * then runs the stored dismiss callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancelling the all-files-access dialog: hides it and closes the wallpaper flow.
 */
public final class DismissAction implements Function0<Unit> {
    public final Function0 onDismiss;
    public final MutableState visibleState;

    public DismissAction(Function0 onDismiss, MutableState visibleState) {
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public Unit invoke() {
        // The flag is cleared before onDismiss runs, so that callback already sees the dialog
        // hidden.
        visibleState.setValue(Boolean.FALSE);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
