/*
 * Wraps a call to one of two custom dialog composables as a function that takes a Composer, and
 * chooses the dialog by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenbenor.app.ui.BatteryWizardDialogKt;
import com.fenbenor.app.ui.SystemUpdateBlockDialogKt;

public final class DialogComposable implements Function2 {
    public final int kind;
    public final String message;
    public final Function0 onDismiss;
    public final DialogContent content;
    public final int changedFlags;

    public DialogComposable(String message, Function0 onDismiss, DialogContent content, int changedFlags, int kind) {
        this.kind = kind;
        this.message = message;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            // Kind 0 shows BatteryWizardCustomDialog and every other kind shows
            // SystemUpdateBlockCustomDialog, each with the same message, dismiss callback and
            // content.
            case 0:
                // ORs 1 into the captured flags and passes the result through updateChangedFlags.
                // The second invoke argument is never read, so only the stored flags reach the
                // dialog.
                BatteryWizardDialogKt.BatteryWizardCustomDialog(this.message, this.onDismiss, this.content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                SystemUpdateBlockDialogKt.SystemUpdateBlockCustomDialog(this.message, this.onDismiss, this.content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
