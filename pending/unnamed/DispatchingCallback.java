package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;

import com.fenbenor.app.ui.pages.WallpaperExtractorPageKt$CurrentWallpaperDialog$lambda$14$0$$inlined$onDispose$1;
import com.fenbenor.app.utils.ToastUtils;

/**
 * A single Function1 whose behaviour is chosen by kind. What each of the four slots holds depends
 * on the constructor used, and each case casts the slots to match.
 */
public final class DispatchingCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    public DispatchingCallback(Function0 onClick, WineDialog dialog, ObjectHolder runnableHolder, Handler handler) {
        this.kind = 9;
        this.third = onClick;
        this.first = dialog;
        this.second = runnableHolder;
        this.fourth = handler;
    }

    public DispatchingCallback(Function0 firstAction, Function0 secondAction, TextFieldSelectionState selectionState, TextToolbarState toolbarState) {
        this.kind = 6;
        this.third = firstAction;
        this.fourth = secondAction;
        this.first = selectionState;
        this.second = toolbarState;
    }

    public DispatchingCallback(Function0 firstAction, Function1 firstFunction, Function1 secondFunction, Function0 secondAction) {
        this.kind = 0;
        this.first = firstFunction;
        this.third = firstAction;
        this.fourth = secondAction;
        this.second = secondFunction;
    }

    public DispatchingCallback(CoroutineScope coroutineScope, MutableState pendingState, Function1 onToggle, Context context) {
        this.kind = 4;
        this.second = coroutineScope;
        this.third = pendingState;
        this.first = onToggle;
        this.fourth = context;
    }

    public DispatchingCallback(FloatValue floatValue, MouseWheelScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope, Function1 block) {
        this.kind = 3;
        this.second = floatValue;
        this.third = scrollingLogic;
        this.fourth = nestedScrollScope;
        this.first = block;
    }

    public DispatchingCallback(Context context, Function0 onDenied, MutableState requestState, MutableState grantedState) {
        this.kind = 7;
        this.first = context;
        this.third = onDenied;
        this.second = requestState;
        this.fourth = grantedState;
    }

    /**
     * Used for kinds 1, 2, 5 and 8. The caller must place each object in the slot that the
     * matching case casts it from.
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
            case 0:
                return ((AnchoredDraggableState.Companion) null).b((Function1) first, (Function0) third, (Function0) fourth, (Function1) second, arg);
            case 1:
                return CoreTextFieldKt.i((LegacyTextFieldState) first, (TextInputService) second, (TextFieldValue) third, (ImeOptions) fourth, (DisposableEffectScope) arg);
            case 2:
                return LazyLayoutKt.e((LazyLayoutPrefetchState) first, (LazyLayoutItemContentFactory) second, (SubcomposeLayoutState) third, (PrefetchScheduler) fourth, (DisposableEffectScope) arg);
            case 3:
                return MouseWheelScrollingLogic.a((FloatValue) second, (MouseWheelScrollingLogic) third, (NestedScrollScope) fourth, (Function1) first, (AnimationScope) arg);
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) second;
                MutableState pendingState = (MutableState) third;
                Function1 onToggle = (Function1) first;
                Context context = (Context) fourth;
                // For this kind, arg is the new switch value and must be a Boolean.
                boolean booleanValue = (Boolean) arg;
                // Only start a new toggle while none is running.
                if (!(Boolean) pendingState.getValue()) {
                    // Pending is set before launching, so further toggles are ignored until it
                    // reads false again. The task receives pendingState.
                    pendingState.setValue(Boolean.TRUE);
                    BuildersKt.launch(coroutineScope, null, null, new ToggleSwitchTask(onToggle, booleanValue, context, pendingState, null), 3);
                }
                return unit;
            }
            case 5:
                return TextFieldSelectionStateKt.b((State) first, (ContextMenuState) second, (Function2) third, (TextFieldSelectionState) fourth, (ContextMenuScope) arg);
            case 6:
                return TextFieldSelectionState_androidKt.g((Function0) third, (Function0) fourth, (TextFieldSelectionState) first, (TextToolbarState) second, (TextContextMenuSession) arg);
            case 7: {
                Context context = (Context) first;
                Function0 onDenied = (Function0) third;
                MutableState requestState = (MutableState) second;
                MutableState grantedState = (MutableState) fourth;
                ((LauncherResult) arg).getClass();
                // The request flag is cleared first, whatever the outcome.
                requestState.setValue(Boolean.FALSE);
                // Below API 30 there is no all-files access check, so access counts as granted.
                // The short circuit keeps isExternalStorageManager from being called on older
                // releases.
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
                PermissionRequester permissionRequester = (PermissionRequester) fourth;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                scope.getClass();
                WineDialog wineDialog = null;
                showDialog: {
                    // The dialog is built only while visibleState is true. Otherwise the dispose
                    // handle wraps null.
                    if ((Boolean) visibleState.getValue()) {
                        DismissAction dismissAction = new DismissAction(onDismiss, visibleState);
                        StoragePermissionRequest permissionRequest = new StoragePermissionRequest(scope, visibleState, permissionRequester, context, onDismiss);
                        context.getClass();
                        wineDialog = ViewParentUtils.activeDialog;
                        // Reuse the dialog that is already on screen.
                        if (wineDialog != null) {
                            // If the existing dialog is still showing, it is returned as is. If it
                            // is not, the stale shared reference is cleared and a new dialog is
                            // built.
                            if (wineDialog.isShowing()) {
                                break showDialog;
                            }
                            ViewParentUtils.activeDialog = null;
                        }
                        LaunchState launchState = new LaunchState();
                        LaunchState dismissedState = new LaunchState();
                        ObjectHolder dialogHolder = new ObjectHolder();
                        WineDialog dialog = new WineDialog(context);
                        dialog.setMessageText("需要存储权限");
                        dialog.setTitleText("需要开启“所有文件访问权限”，才能读取并保存当前壁纸。");
                        dialog.getTitleView().setGravity(8388627);
                        IosButton cancelButton = dialog.addButton("取消", null);
                        cancelButton.setCancel(true);
                        cancelButton.setOnClickListener(new DialogButtonAction(dialog, 3));
                        dialog.addButton("去开启权限", new ButtonClickLambda(13, launchState, dialog));
                        dialog.setCancelable(true);
                        // The dismiss listener runs the permission request and dismissAction, and
                        // it reaches the dialog through dialogHolder.
                        dialog.setOnDismissListener(new DialogDismissListener(dialogHolder, dismissedState, launchState, permissionRequest, dismissAction));
                        // The holder is filled before show, so the listener can find the dialog
                        // even if it fires during show.
                        dialogHolder.value = dialog;
                        // Registered as the shared active dialog before showing, so a later
                        // composition reuses it.
                        ViewParentUtils.activeDialog = dialog;
                        Object result;
                        // The outcome of show is captured as a result value. Any throwable becomes
                        // a FailureResult instead of propagating.
                        try {
                            dialog.show();
                            Object heldDialog = dialogHolder.value;
                            if (heldDialog == null) {
                                Intrinsics8.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            result = (WineDialog) heldDialog;
                        } catch (Throwable error) {
                            result = new FailureResult(error);
                        }
                        if (Result.exceptionOrNull(result) == null) {
                            wineDialog = (WineDialog) result;
                        } else {
                            // Showing failed: drop the dialog again.
                            wineDialog = null;
                            WineDialog activeDialog = ViewParentUtils.activeDialog;
                            Object heldDialog = dialogHolder.value;
                            if (heldDialog == null) {
                                Intrinsics8.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            Dialog createdDialog = (WineDialog) heldDialog;
                            // The shared reference is cleared only if it still points to this
                            // dialog, so a newer dialog is not unregistered.
                            if (activeDialog == createdDialog) {
                                ViewParentUtils.activeDialog = null;
                            }
                            // The listener is detached before dismissing, so the permission
                            // request and dismiss action never run for a dialog that failed to
                            // show.
                            createdDialog.setOnDismissListener(null);
                            try {
                                Object dismissedDialog = dialogHolder.value;
                                if (dismissedDialog == null) {
                                    Intrinsics8.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                ((WineDialog) dismissedDialog).dismiss();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
                // The dispose handle receives the shown or reused dialog, or null when nothing is
                // shown.
                return new WallpaperExtractorPageKt$CurrentWallpaperDialog$lambda$14$0$$inlined$onDispose$1(wineDialog);
            }
            default: {
                // Kind 9, a dialog button click: runs onClick, dismisses the dialog, then cancels
                // any runnable still pending on the handler.
                Function0 onClick = (Function0) third;
                WineDialog dialog = (WineDialog) first;
                ObjectHolder runnableHolder = (ObjectHolder) second;
                Handler handler = (Handler) fourth;
                ((IosButton) arg).getClass();
                onClick.invoke();
                dialog.dismiss();
                // The holder may be empty if no runnable was ever posted, in which case there is
                // nothing to remove.
                Runnable runnable = (Runnable) runnableHolder.value;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                return unit;
            }
        }
    }
}
