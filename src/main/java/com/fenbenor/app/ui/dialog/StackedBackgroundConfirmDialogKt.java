/*
 * A composable confirmation dialog that passes a fixed title and the caller's onDismiss to
 * SystemUpdateBlockCustomDialog, with content built from the local Context, the message and
 * onConfirm. It follows the Compose restart-group protocol: it builds a dirty mask of parameter
 * changes, skips the body when nothing changed, and registers itself to run again on
 * recomposition.
 */
package com.fenbenor.app.ui.dialog;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fenbenor.app.ui.SystemUpdateBlockDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import unnamed.StackedDialogContentLambda;

public final class StackedBackgroundConfirmDialogKt {
    public static final void StackedBackgroundConfirmDialog(final String message, final Function0 onConfirm, final Function0 onDismiss, Composer composer, final int changed) {
        // The key 242222458 identifies this restart group, and it must be closed by the
        // endRestartGroup call further down.
        Composer restartComposer = composer.startRestartGroup(242222458);
        int dirty;
        // Each parameter has a slot in the change mask: message uses bits 1-2 (mask 6), onConfirm
        // uses 48 and onDismiss uses 384. A slot is compared here only when the caller left it
        // undecided; 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onConfirm) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 256 : 128;
        }
        // 147 keeps the force bit plus the "unchanged" bit of each slot. A result of 146 means all
        // three parameters are unchanged and the call is not forced, so the body is skipped.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(242222458, dirty, -1, "com.fenbenor.app.ui.dialog.StackedBackgroundConfirmDialog (StackedBackgroundConfirmDialog.kt:29)");
            }
            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String title = "强开堆叠后台";
            // Shifting onDismiss's slot right by 3 moves it into the callee's second-parameter
            // slot (mask 112), which is where onDismiss is passed. 390 (6 + 384) adds fixed flags
            // for the literal title and for the remembered content lambda.
            int dialogFlags = ((dirty >> 3) & 112) | 390;
            SystemUpdateBlockDialogKt.SystemUpdateBlockCustomDialog(title, onDismiss, (Function3) ComposableLambdaKt.rememberComposableLambda(-19579833, true, content(new StackedDialogContentLambda(context, message, onConfirm)), restartComposer, 54), restartComposer, dialogFlags);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // On recomposition the same arguments are passed back in, with bit 1 set to force the
            // call to run.
            scope.updateScope((c, unused) -> {
                StackedBackgroundConfirmDialog(message, onConfirm, onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // The dialog hands its close action to the content, as a composable (dismiss) -> Unit
    private static Function3<Function0<Unit>, Composer, Integer, Unit> content(StackedDialogContentLambda body) {
        // changed & 14 keeps only the slot for the first argument, dismiss, before handing the
        // flags on to the body.
        return (dismiss, c, changed) -> {
            body.invoke(dismiss, c, changed & 14);
            return Unit.INSTANCE;
        };
    }
}
