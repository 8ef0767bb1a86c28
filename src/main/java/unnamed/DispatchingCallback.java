/*
 * Three Function1 callbacks share this class: kind picks the behaviour, and the captured objects
 * sit in four untyped slots that each case casts back. Kind 7 handles the ActivityResult of an
 * all-files-access request, and kind 8 is a disposable-effect body that shows or reuses the
 * storage permission dialog and returns its disposer. Every other kind, set to 9 by the button
 * constructor, runs a click, closes the dialog and cancels a pending runnable. The slot a
 * constructor fills must match the slot its case reads, or the cast in invoke fails.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ui.pages.WallpaperExtractorPageKt$CurrentWallpaperDialog$lambda$14$0$$inlined$onDispose$1;
import com.fenbenor.app.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DispatchingCallback implements Function1 {
    /**
     * Only 7 and 8 have their own cases, and any other value takes the default button branch.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * The slots do not follow the parameter order here: onClick goes to third, dialog to first,
     * runnableHolder to second and handler to fourth, which matches the default branch.
     */
    public DispatchingCallback(Function0 onClick, WineDialog dialog, Ref.ObjectRef runnableHolder, Handler handler) {
        this.kind = 9;
        this.third = onClick;
        this.first = dialog;
        this.second = runnableHolder;
        this.fourth = handler;
    }

    /**
     * The slot layout matches case 7: context first, requestState second, onDenied third and
     * grantedState fourth.
     */
    public DispatchingCallback(Context context, Function0 onDenied, MutableState requestState, MutableState grantedState) {
        this.kind = 7;
        this.first = context;
        this.third = onDenied;
        this.second = requestState;
        this.fourth = grantedState;
    }

    /**
     * Used for kind 8. The caller must place each object in the slot that the matching case casts
     * it from.
     */
    public DispatchingCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (kind) {
            case 7: {
                Context context = (Context) first;
                Function0 onDenied = (Function0) third;
                MutableState requestState = (MutableState) second;
                MutableState grantedState = (MutableState) fourth;
                ((ActivityResult) arg).getClass();
                // Only a null check is made on the result, so the decision comes from the current
                // permission state and not the result code. The request flag is cleared first, so
                // it resets on both outcomes.
                requestState.setValue(Boolean.FALSE);
                // All-files access is a separate permission only from API 30, so below that the
                // request counts as granted. From 30 on, isExternalStorageManager decides, and a
                // denial shows an error toast and then calls onDenied.
                if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
                    grantedState.setValue(Boolean.TRUE);
                } else {
                    ToastUtils.INSTANCE.showError(context, "未开启所有文件访问权限");
                    onDenied.invoke();
                }
                return unit;
            }
            case 8: {
                Context context = (Context) first;
                MutableState visibleState = (MutableState) second;
                Function0 onDismiss = (Function0) third;
                ManagedActivityResultLauncher permissionRequester = (ManagedActivityResultLauncher) fourth;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                scope.getClass();
                WineDialog wineDialog = null;
                showDialog: {
                    // While visibleState is false nothing is built, and the disposer wraps a null
                    // dialog.
                    if ((Boolean) visibleState.getValue()) {
                        DismissAction dismissAction = new DismissAction(onDismiss, visibleState);
                        StoragePermissionRequest permissionRequest = new StoragePermissionRequest(scope, visibleState, permissionRequester, context, onDismiss);
                        context.getClass();
                        // activeDialog is a single static slot, so at most one such dialog is
                        // tracked at a time, shared across every use of this callback.
                        wineDialog = AllFilesAccessDialogSlot.activeDialog;
                        // Reuse the dialog that is already on screen.
                        if (wineDialog != null) {
                            if (wineDialog.isShowing()) {
                                break showDialog;
                            }
                            // A stale dialog that is no longer showing is dropped from the slot
                            // and a new one is built.
                            AllFilesAccessDialogSlot.activeDialog = null;
                        }
                        // Ref cells are created before the dialog so the button and dismiss
                        // listeners can capture them and share state with each other.
                        Ref.BooleanRef launchState = new Ref.BooleanRef();
                        Ref.BooleanRef dismissedState = new Ref.BooleanRef();
                        Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
                        WineDialog dialog = new WineDialog(context);
                        dialog.setMessageText("需要存储权限");
                        dialog.setTitleText("需要开启“所有文件访问权限”，才能读取并保存当前壁纸。");
                        dialog.getTitleView().setGravity(8388627);
                        IosButton cancelButton = dialog.addButton("取消", null);
                        cancelButton.setCancel(true);
                        cancelButton.setOnClickListener(new DialogButtonAction(dialog, 3));
                        dialog.addButton("去开启权限", new ButtonClickLambda(13, launchState, dialog));
                        dialog.setCancelable(true);
                        dialog.setOnDismissListener(new DialogDismissListener(dialogHolder, dismissedState, launchState, permissionRequest, dismissAction));
                        // The holder is filled and the dialog registered in the shared slot before
                        // show, so the dismiss listener and the failure path below can reach it.
                        dialogHolder.element = dialog;
                        AllFilesAccessDialogSlot.activeDialog = dialog;
                        Object result;
                        // The outcome of show is captured as a result value. Any throwable becomes
                        // the result instead of propagating.
                        try {
                            dialog.show();
                            Object heldDialog = dialogHolder.element;
                            if (heldDialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            result = (WineDialog) heldDialog;
                        } catch (Throwable error) {
                            result = error;
                        }
                        if (!(result instanceof Throwable)) {
                            wineDialog = (WineDialog) result;
                        } else {
                            // Showing failed: drop the dialog again.
                            wineDialog = null;
                            WineDialog activeDialog = AllFilesAccessDialogSlot.activeDialog;
                            Object heldDialog = dialogHolder.element;
                            if (heldDialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            Dialog createdDialog = (WineDialog) heldDialog;
                            // The slot is cleared only if it still points at this dialog, so a
                            // dialog registered elsewhere in the meantime stays.
                            if (activeDialog == createdDialog) {
                                AllFilesAccessDialogSlot.activeDialog = null;
                            }
                            // The dismiss listener is detached first so the forced dismiss below
                            // does not run the permission request or the dismiss action.
                            createdDialog.setOnDismissListener(null);
                            // Any error from this dismiss is swallowed, because the dialog may
                            // never have appeared.
                            try {
                                Object dismissedDialog = dialogHolder.element;
                                if (dismissedDialog == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                ((WineDialog) dismissedDialog).dismiss();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
                // The disposer gets the new dialog, the reused one or null. On the reuse path,
                // wineDialog still holds the dialog already showing, because the break skips
                // everything after it.
                return new WallpaperExtractorPageKt$CurrentWallpaperDialog$lambda$14$0$$inlined$onDispose$1(wineDialog);
            }
            default: {
                Function0 onClick = (Function0) third;
                WineDialog dialog = (WineDialog) first;
                Ref.ObjectRef runnableHolder = (Ref.ObjectRef) second;
                Handler handler = (Handler) fourth;
                ((IosButton) arg).getClass();
                // Default branch: the argument must be an IosButton. onClick runs before the
                // dialog is dismissed, and then the runnable posted to handler is removed so it
                // cannot fire afterwards.
                onClick.invoke();
                dialog.dismiss();
                Runnable runnable = (Runnable) runnableHolder.element;
                // runnableHolder may still be empty if nothing was posted, and then no removal
                // happens.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                return unit;
            }
        }
    }
}
