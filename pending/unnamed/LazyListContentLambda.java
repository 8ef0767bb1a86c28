/*
 * Implements Lambda1 as one class that runs one of several unrelated bodies, chosen in invoke by
 * the int field size that each constructor sets. The five Object fields carry the captured values,
 * and each constructor stores its arguments into them in its own order, which invoke casts back
 * for that case. Cases 0 to 2 and the default forward the captured values and the argument to
 * library calls. Cases 3 and 4 react to a Boolean result, 5 dismisses a dialog and starts a view
 * intent, 6 fills a lazy list with a filtered app list, and 7 starts a jump job at most once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupProperties;

import com.fenbenor.app.ui.AppInfo;
import com.fenbenor.app.ui.FreezeAppsDialogKt;
import com.fenbenor.app.ui.FreezeAppsDialogKt$FreezeAppsDialog$lambda$29$0$0$2$0$$inlined$items$default$1;
import com.fenbenor.app.ui.FreezeAppsDialogKt$FreezeAppsDialog$lambda$29$0$0$2$0$$inlined$items$default$3;
import com.fenbenor.app.ui.FreezeAppsDialogKt$FreezeAppsDialog$lambda$29$0$0$2$0$$inlined$items$default$4;
import com.fenbenor.app.ui.pages.AppNetworkBlockPageKt;
import com.fenbenor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class LazyListContentLambda implements Lambda1 {

    /**
     * This is a case tag, not a count: invoke switches on it, and any value other than 0 to 7 runs
     * the default branch.
     */
    public final int size;
    /**
     * The five captured slots mean different things per case, and the casts in invoke must match
     * where that case's constructor stored each argument.
     */
    public final Object fourth;
    public final Object first;
    public final Object fourth5;
    public final Object fourth4;
    public final Object fourth3;

    /**
     * Builds case 5, with onOpen in first, the dialog in fourth, the auto-close holder in fourth3,
     * the context in fourth5 and the handler in fourth4.
     */
    public LazyListContentLambda(Lambda0 onOpen, WineDialog dialog, ObjectHolder autoCloseRef, Context context, Handler handler) {
        this.size = 5;
        this.first = onOpen;
        this.fourth = dialog;
        this.fourth3 = autoCloseRef;
        this.fourth5 = context;
        this.fourth4 = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.size) {
            case 0:
                return ((AnchoredDraggableState.Companion) null)
                        .h((Lambda1) this.fourth, (Lambda0) this.first, (AnimationSpec) this.fourth5,
                                (DecayAnimationSpec) this.fourth4, (Lambda1) this.fourth3, obj);
            case 1:
                return AndroidLegacyPlatformTextInputServiceAdapter.a((TextFieldValue) this.first,
                        (AndroidLegacyPlatformTextInputServiceAdapter) this.fourth5, (ImeOptions) this.fourth4,
                        (Lambda1) this.fourth, (Lambda1) this.fourth3, (LegacyTextInputMethodRequest) obj);
            case 2:
                return AndroidPopup_androidKt.a((PopupLayout) this.fourth, (Lambda0) this.first,
                        (PopupProperties) this.fourth3, (String) this.fourth5, (LayoutDirection) this.fourth4,
                        (DisposableEffectScope) obj);
            case 3: {
                Context context = (Context) this.fourth;
                MutableState pendingPath = (MutableState) this.fourth3;
                TaskScope scope = (TaskScope) this.first;
                MutableState isSaving = (MutableState) this.fourth5;
                MutableState saveState = (MutableState) this.fourth4;
                boolean granted = (Boolean) obj;
                // The pending path is read and cleared before the grant is checked, so it is used
                // at most once: a denial drops it too, and a later result finds null and shows the
                // error toast.
                String path = (String) pendingPath.getValue();
                pendingPath.setValue(null);
                // Both a grant and a stored path are needed; a grant while a save is already
                // running does nothing, shows no toast, and leaves the path cleared.
                if (granted && path != null) {
                    // Skip when a save is already running
                    if (!(Boolean) isSaving.getValue()) {
                        RuntimeSupport.launch(scope, null, null,
                                new SavePackageJob(context, path, isSaving, saveState, null), 3);
                    }
                } else {
                    // Shown both for a denied permission and for a grant that arrives with no
                    // stored path.
                    ToastUtils.INSTANCE.showError(context,
                            "\u9700\u8981\u5b58\u50a8\u6743\u9650\u624d\u80fd\u4fdd\u5b58\u5b89\u88c5\u5305");
                }
                return UnitValue.INSTANCE;
            }
            case 4:
                // The Boolean result and all four captured states are passed on unchanged, and
                // this case itself returns only the unit value.
                AppNetworkBlockPageKt.handleResult((Context) this.fourth, (MutableState) this.fourth3,
                        (MutableState) this.first, (MutableState) this.fourth5, (MutableState) this.fourth4,
                        (Boolean) obj);
                return UnitValue.INSTANCE;
            case 5: {
                Lambda0 onOpen = (Lambda0) this.first;
                WineDialog dialog = (WineDialog) this.fourth;
                ObjectHolder autoCloseRef = (ObjectHolder) this.fourth3;
                Context context = (Context) this.fourth5;
                Handler handler = (Handler) this.fourth4;
                onOpen.invoke();
                dialog.dismiss();
                // Stop auto-dismiss timer
                Runnable autoCloseRunnable = (Runnable) autoCloseRef.value;
                // The holder is empty if no timer was stored. removeCallbacks drops every pending
                // post of this same Runnable from the handler's queue, so it cannot fire after the
                // dialog is already dismissed.
                if (autoCloseRunnable != null) {
                    handler.removeCallbacks(autoCloseRunnable);
                }
                // Open tutorial link
                try {
                    // startActivity throws, for example ActivityNotFoundException, when no
                    // activity handles the view intent; any exception becomes an error toast, and
                    // the case still returns the unit value.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://video.example/tutorial")));
                } catch (Exception e) {
                    ToastUtils.INSTANCE.showError(context, "\u65e0\u6cd5\u6253\u5f00\u6559\u7a0b\u94fe\u63a5");
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                State showFrozen = (MutableState) this.fourth;
                State appList = (MutableState) this.fourth3;
                MutableState systemFilter = (MutableState) this.first;
                State searchQuery = (MutableState) this.fourth5;
                MutableState selectedApps = (MutableState) this.fourth4;
                // Each call rebuilds the list from the current state values, and no result is kept
                // between calls.
                LazyListScope lazyColumn = (LazyListScope) obj;
                ArrayList byState;
                // The first pass keeps apps whose suspended state matches showFrozen: suspended
                // apps when it is true, the rest when it is false, so each app falls into exactly
                // one of the two views.
                if ((Boolean) showFrozen.getValue()) {
                    Iterable apps = (List) appList.getValue();
                    byState = new ArrayList<>();
                    for (Object app : apps) {
                        if (((AppInfo) app).isSuspended()) {
                            byState.add(app);
                        }
                    }
                } else {
                    Iterable apps = (List) appList.getValue();
                    byState = new ArrayList<>();
                    for (Object app : apps) {
                        if (!((AppInfo) app).isSuspended()) {
                            byState.add(app);
                        }
                    }
                }
                ArrayList filteredApps;
                // With system apps hidden only user apps are kept; otherwise every app is kept.
                if (FreezeAppsDialogKt.shouldHideSystemApps(systemFilter)) {
                    filteredApps = new ArrayList<>();
                    int count = byState.size();
                    int index = 0;
                    while (index < count) {
                        Object app = byState.get(index);
                        index++;
                        if (!((AppInfo) app).isSystemApp()) {
                            filteredApps.add(app);
                        }
                    }
                } else {
                    filteredApps = new ArrayList<>();
                    int count = byState.size();
                    int index = 0;
                    while (index < count) {
                        Object app = byState.get(index);
                        index++;
                        filteredApps.add(app);
                    }
                }
                // An empty query skips this pass. Otherwise an app stays when
                // StringSearch.contains, called with true, matches its name or its package name.
                // Example: ten apps with three suspended and showFrozen false leave seven; if two
                // of those are system apps and hiding is on, five remain; a query matching one
                // name and one other package name leaves two rows.
                if (((String) searchQuery.getValue()).length() > 0) {
                    ArrayList matches = new ArrayList<>();
                    int count = filteredApps.size();
                    int index = 0;
                    while (index < count) {
                        Object app = filteredApps.get(index);
                        index++;
                        AppInfo info = (AppInfo) app;
                        if (!StringSearch.contains(info.getName(), (String) searchQuery.getValue(), true)
                                && !StringSearch.contains(info.getPackageName(), (String) searchQuery.getValue(), true)) {
                            continue;
                        }
                        matches.add(app);
                    }
                    filteredApps = matches;
                }
                // The row count is filteredApps' size and no key function is given. The item
                // content receives the list together with selectedApps, so every row shares one
                // selection state.
                FreezeAppsDialogKt$FreezeAppsDialog$lambda$29$0$0$2$0$$inlined$items$default$1 keyLambda = FreezeAppsDialogKt$FreezeAppsDialog$lambda$29$0$0$2$0$$inlined$items$default$1.INSTANCE;
                lazyColumn.items(filteredApps.size(), null,
                        new FreezeAppsDialogKt$FreezeAppsDialog$lambda$29$0$0$2$0$$inlined$items$default$3(keyLambda,
                                filteredApps),
                        ComposableLambdaKt.composableLambdaInstance(802480018, true,
                                new FreezeAppsDialogKt$FreezeAppsDialog$lambda$29$0$0$2$0$$inlined$items$default$4(filteredApps,
                                        selectedApps)));
                return UnitValue.INSTANCE;
            }
            case 7: {
                LaunchState alreadyJumped = (LaunchState) this.fourth;
                String packageName = (String) this.fourth3;
                Context context = (Context) this.fourth5;
                Lambda0 action = (Lambda0) this.first;
                WineDialog dialog = (WineDialog) this.fourth4;
                IosButton button = (IosButton) obj;
                // started acts as a once-only latch. The first call sets it, disables the button
                // and replaces its text, and later calls return at once, so repeated taps launch a
                // single AppJumpJob.
                if (!alreadyJumped.started) {
                    alreadyJumped.started = true;
                    button.setEnabled(false);
                    button.setText("\u8df3\u8f6c\u4e2d...");
                    TaskDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
                    RuntimeSupport.launch(ScopeFactory.create(IoDispatchers.IO), null, null,
                            new AppJumpJob(packageName, context, action, dialog, button, alreadyJumped, null), 3);
                }
                return UnitValue.INSTANCE;
            }
            default:
                // Any size outside 0 to 7 lands here, and only the generic constructor can set
                // such a value.
                return TextFieldCursorKt.a((CursorAnimationState) this.fourth, (OffsetMapping) this.fourth3,
                        (TextFieldValue) this.first, (LegacyTextFieldState) this.fourth5, (Brush) this.fourth4,
                        (ContentDrawScope) obj);
        }
    }

    /**
     * Builds case 7, with the action in first and the dialog in fourth4, matching the casts in
     * that case.
     */
    public LazyListContentLambda(LaunchState alreadyJumped, String packageName, Context context, Lambda0 action, WineDialog dialog) {
        this.size = 7;
        this.fourth = alreadyJumped;
        this.fourth3 = packageName;
        this.fourth5 = context;
        this.first = action;
        this.fourth4 = dialog;
    }

    /**
     * Builds case 0; the two specs go into fourth5 and fourth4 even though they come first in the
     * parameter list.
     */
    public LazyListContentLambda(AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, Lambda1 function1, Lambda0 function0, Lambda1 function12) {
        this.size = 0;
        this.fourth = function1;
        this.first = function0;
        this.fourth5 = animationSpec;
        this.fourth4 = decayAnimationSpec;
        this.fourth3 = function12;
    }

    /**
     * Builds case 1, storing the text field value in first.
     */
    public LazyListContentLambda(TextFieldValue textFieldValue, AndroidLegacyPlatformTextInputServiceAdapter androidLegacyPlatformTextInputServiceAdapter, ImeOptions imeOptions, Lambda1 function1, Lambda1 function12) {
        this.size = 1;
        this.first = textFieldValue;
        this.fourth5 = androidLegacyPlatformTextInputServiceAdapter;
        this.fourth4 = imeOptions;
        this.fourth = function1;
        this.fourth3 = function12;
    }

    /**
     * Builds case 2, keeping the test tag string in fourth5.
     */
    public LazyListContentLambda(PopupLayout popupLayout, Lambda0 function0, PopupProperties popupProperties, String testTag, LayoutDirection layoutDirection) {
        this.size = 2;
        this.fourth = popupLayout;
        this.first = function0;
        this.fourth3 = popupProperties;
        this.fourth5 = testTag;
        this.fourth4 = layoutDirection;
    }

    /**
     * This is the only constructor that can set cases 3, 4, 6 or any other value. Its arguments go
     * to fields in the order fourth, fourth3, first, fourth5, fourth4, and each must have the type
     * its case casts to.
     */
    public LazyListContentLambda(Object fourth, Object fourth3, Object first, Object fourth5, Object fourth4, int size) {
        this.size = size;
        this.fourth = fourth;
        this.fourth3 = fourth3;
        this.first = first;
        this.fourth5 = fourth5;
        this.fourth4 = fourth4;
    }
}
