/*
 * Provides a composable for the current-wallpaper dialog flow and a helper that shows the export
 * result in a WineDialog. CurrentWallpaperDialog keeps four saveable states; the first two hold
 * booleans and the third holds a string. It also keeps an activity-result launcher and four
 * effects whose keys come from those states, so a state change both recomposes the function and
 * restarts the effect keyed on it. The remembered callbacks and coroutine blocks receive the
 * states themselves, and each is rebuilt only when a value it captures changes. Static accessors
 * box or unbox the state values.
 */
package com.fenbenor.app.ui.pages;

import android.content.Context;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import unnamed.DialogActionCoroutine;
import unnamed.DialogActionCoroutine2;
import unnamed.DialogButtonListener;
import unnamed.DialogClickListener;
import unnamed.DialogLoadTask;
import unnamed.DispatchingCallback;
import unnamed.ExportDismissListener;
import unnamed.IosButton;
import unnamed.RestartScopeLambda;
import unnamed.SwitchSupplier;
import unnamed.WineDialog;

public final class WallpaperExtractorPageKt {
    /**
     * The parameter i carries the caller's change flags for onDismiss. The function always closes
     * its restart group so the runtime can recompose it on its own.
     */
    public static final void CurrentWallpaperDialog(final Function0<Unit> onDismiss, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(360581951);
        // If the caller left the low bits of i at zero, the function checks onDismiss itself: 4 if
        // the instance differs from the last composition, 2 if it is the same. For example, i = 0
        // with a new onDismiss gives dirty = 4.
        int dirty = (i & 6) == 0 ? i | (startRestartGroup.changedInstance(onDismiss) ? 4 : 2) : i;
        // The body is skipped only when onDismiss is known to be unchanged (the low bits equal 2)
        // and the runtime allows skipping. skipToGroupEnd keeps the slot table in step.
        if (!startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(360581951, dirty, -1, "com.fenbenor.app.ui.pages.CurrentWallpaperDialog (WallpaperExtractorPage.kt:34)");
            }
            final Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object[] inputs = new Object[0];
            // The initializer is itself remembered, so rememberSaveable gets the same Function0 on
            // every pass. With no inputs, the value is created only on first composition, or
            // restored after recreation.
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new SwitchSupplier(19);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            final MutableState mutableState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) rememberedValue, startRestartGroup, 48);
            Object[] inputs2 = new Object[0];
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new SwitchSupplier(20);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            final MutableState mutableState2 = (MutableState) RememberSaveableKt.rememberSaveable(inputs2, (Function0) rememberedValue2, startRestartGroup, 48);
            Object[] inputs3 = new Object[0];
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new SwitchSupplier(21);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            // The third state holds a String, and its value keys the last effect.
            final MutableState mutableState3 = (MutableState) RememberSaveableKt.rememberSaveable(inputs3, (Function0) rememberedValue3, startRestartGroup, 48);
            Object[] inputs4 = new Object[0];
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new SwitchSupplier(22);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            final MutableState mutableState4 = (MutableState) RememberSaveableKt.rememberSaveable(inputs4, (Function0) rememberedValue4, startRestartGroup, 48);
            ActivityResultContracts.StartActivityForResult requestContract = new ActivityResultContracts.StartActivityForResult();
            // (dirty & 14) == 4 means onDismiss changed since the last composition
            boolean changed = startRestartGroup.changed(mutableState2) | startRestartGroup.changed(mutableState) | startRestartGroup.changedInstance(context) | ((dirty & 14) == 4);
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            // The callback is rebuilt whenever a captured value changes, so the launcher delivers
            // results to a callback that holds the current onDismiss and states.
            if (changed || rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = new DispatchingCallback(context, onDismiss, mutableState2, mutableState);
                startRestartGroup.updateRememberedValue(rememberedValue5);
            }
            final ManagedActivityResultLauncher rememberPermissionRequester = ActivityResultRegistryKt.rememberLauncherForActivityResult(requestContract, (Function1) rememberedValue5, startRestartGroup, 0);
            boolean changed2 = startRestartGroup.changed(mutableState3) | startRestartGroup.changed(mutableState2) | startRestartGroup.changed(mutableState);
            Object rememberedValue6 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue6 == companion.getEmpty()) {
                // Because this effect is keyed on Unit.INSTANCE, it starts once when the dialog
                // enters composition and is not restarted by recomposition. A newly remembered
                // block is not picked up; the running coroutine keeps the block it started with.
                rememberedValue6 = new DialogActionCoroutine(mutableState3, mutableState2, mutableState, null, 7);
                startRestartGroup.updateRememberedValue(rememberedValue6);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue6, startRestartGroup, 6);
            // Reading the second state here subscribes this function to it. When the boolean
            // flips, the DisposableEffect below disposes its previous result and runs the new
            // callback, which also captures the launcher.
            boolean secondStateValue = ((Boolean) mutableState2.getValue()).booleanValue();
            boolean changed3 = startRestartGroup.changed(mutableState2) | startRestartGroup.changedInstance(context) | ((dirty & 14) == 4) | startRestartGroup.changedInstance(rememberPermissionRequester);
            Object rememberedValue7 = startRestartGroup.rememberedValue();
            if (changed3 || rememberedValue7 == companion.getEmpty()) {
                rememberedValue7 = new DispatchingCallback(context, mutableState2, onDismiss, rememberPermissionRequester, 8);
                startRestartGroup.updateRememberedValue(rememberedValue7);
            }
            EffectsKt.DisposableEffect(Boolean.valueOf(secondStateValue), (Function1) rememberedValue7, startRestartGroup, 0);
            // The first state's value is both an effect key and a DialogLoadTask argument. Any
            // flip of it cancels the running task and starts a new one that sees the new value.
            boolean firstStateValue = ((Boolean) mutableState.getValue()).booleanValue();
            boolean changed4 = startRestartGroup.changed(firstStateValue) | startRestartGroup.changed(mutableState3) | startRestartGroup.changedInstance(context) | startRestartGroup.changed(mutableState4);
            Object rememberedValue8 = startRestartGroup.rememberedValue();
            if (changed4 || rememberedValue8 == companion.getEmpty()) {
                rememberedValue8 = new DialogLoadTask(firstStateValue, mutableState3, context, mutableState4);
                startRestartGroup.updateRememberedValue(rememberedValue8);
            }
            EffectsKt.LaunchedEffect(Boolean.valueOf(firstStateValue), (Function2) rememberedValue8, startRestartGroup, 0);
            // Each new string in the third state cancels the previous coroutine and starts
            // DialogActionCoroutine2 again. If the string is unchanged, the coroutine keeps
            // running.
            String str = (String) mutableState3.getValue();
            boolean changed5 = startRestartGroup.changed(mutableState3) | startRestartGroup.changedInstance(context) | startRestartGroup.changed(mutableState4) | ((dirty & 14) == 4);
            Object rememberedValue9 = startRestartGroup.rememberedValue();
            if (changed5 || rememberedValue9 == companion.getEmpty()) {
                rememberedValue9 = new DialogActionCoroutine2(context, onDismiss, mutableState3, mutableState4, null, 2);
                startRestartGroup.updateRememberedValue(rememberedValue9);
            }
            EffectsKt.LaunchedEffect(str, (Function2) rememberedValue9, startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read inside the group can invalidate it.
        // Otherwise, the RestartScopeLambda built from the original flags i and onDismiss becomes
        // this group's restart action.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartScopeLambda(i, 9, onDismiss));
        }
    }

    /**
     * Unboxes a Boolean state. A null value throws NullPointerException, and a non-Boolean value
     * throws ClassCastException.
     */
    public static final boolean _access$CurrentWallpaperDialog$lambda$1(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean _access$CurrentWallpaperDialog$lambda$10(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Boxes the boolean and stores it. Writing the state notifies its readers, which can schedule
     * recomposition.
     */
    public static final void _access$CurrentWallpaperDialog$lambda$11(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final void _access$CurrentWallpaperDialog$lambda$2(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final void _access$CurrentWallpaperDialog$lambda$5(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Returns the string state as it is. A null passes through, but any non-String value throws
     * ClassCastException.
     */
    public static final String _access$CurrentWallpaperDialog$lambda$7(MutableState state) {
        return (String) state.getValue();
    }

    public static final void _access$CurrentWallpaperDialog$lambda$8(MutableState state, String value) {
        state.setValue(value);
    }

    // Shows the outcome of a wallpaper export; on success also offers to open the save directory.
    public static final void _access$showWallpaperExportResultDialog(Context context, boolean success, String message, Function0 onDismiss,
            Function0 afterDismiss) {
        // The flag is one mutable boolean box shared by the open-directory button's listener and
        // the dismiss listener, so both work on the same value.
        Ref.BooleanRef flag = new Ref.BooleanRef();
        WineDialog dialog = new WineDialog(context);
        // The title is one of two fixed strings, chosen by success.
        dialog.setTitleText(success ? "\u63d0\u53d6\u6210\u529f" : "\u63d0\u53d6\u5931\u8d25");
        dialog.setMessageText(message);
        dialog.getMessageView().setGravity(8388627);
        if (success) {
            // This first success button is added with no listener, then wired with the shared flag
            // and the dialog, and marked as the cancel button.
            IosButton openButton = dialog.addButton("\u6253\u5f00\u4fdd\u5b58\u76ee\u5f55", null);
            openButton.setCancel(true);
            openButton.setOnClickListener(new DialogClickListener(1, flag, dialog));
            dialog.addButton("\u5b8c\u6210", new DialogButtonListener(dialog, 4));
        } else {
            // On failure, only one button is added, using DialogButtonListener index 5 instead of
            // 4.
            dialog.addButton("\u77e5\u9053\u4e86", new DialogButtonListener(dialog, 5));
        }
        dialog.setCancelable(true);
        // The dismiss listener gets both callbacks and the same flag held by the open button's
        // listener, and it is attached before the dialog is shown.
        dialog.setOnDismissListener(new ExportDismissListener(onDismiss, flag, afterDismiss));
        dialog.show();
    }
}
