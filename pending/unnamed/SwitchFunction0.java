/*
 * Packs many zero-argument callbacks into one class. Each instance holds a classId and two
 * captured objects, and invoke casts those objects to the types its case expects and runs that
 * case. Ids 0, 1 and 10 do state, clipboard and callback work inline, while the other ids hand
 * both objects to a static helper on a library class and return its result. Nothing is checked at
 * construction, so a mismatched id and object pair fails with ClassCastException only when invoke
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.PasswordVisibilitySetting;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.AnimatedShapeKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.platform.ScrollObservationScope;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.relocation.BringIntoViewModifierNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;

import com.fenbenor.app.SystemUpdateSuspensionChangeResult;
import com.fenbenor.app.utils.AppUtils;
import com.fenbenor.app.utils.ToastUtils;

public final class SwitchFunction0 implements Function0 {
    /**
     * Selects the case in invoke; any value above 27, or any negative value, falls to the default
     * case.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    /**
     * General form: first and second are stored in the order given.
     */
    public SwitchFunction0(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The arguments are swapped on storage: the state goes into first and obj into second. This
     * matches cases such as 12, 13 and 25, which read a MutableState from first.
     */
    public SwitchFunction0(Object obj, MutableState state, int i) {
        this.classId = i;
        this.second = obj;
        this.first = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // Id 0 sets two boolean states to false, so both fields must hold MutableState.
            case 0:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((MutableState) this.second).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Id 1 expects a Context in first and the result object in second.
            case 1:
                Context context = (Context) this.first;
                SystemUpdateSuspensionChangeResult systemUpdateSuspensionChangeResult = (SystemUpdateSuspensionChangeResult) this.second;
                Object outcome;
                try {
                    // Copies the result's diagnostic log to the clipboard under a fixed label,
                    // then shows a success toast.
                    AppUtils.INSTANCE.copyToClipboard(context, "系统更新诊断日志", systemUpdateSuspensionChangeResult.getDiagnosticLog());
                    ToastUtils.INSTANCE.showSuccess(context, "诊断日志已复制");
                    outcome = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any Throwable from the copy or the success toast is kept as a failure value
                    // instead of propagating, so invoke still returns Unit.
                    outcome = new FailureResult(th);
                }
                // Only a kept failure yields an exception here, so the error toast shows just when
                // the copy or success toast threw.
                if (Result.exceptionOrNull(outcome) != null) {
                    ToastUtils.INSTANCE.showError(context, "诊断日志复制失败");
                }
                return Unit.INSTANCE;
            case 2:
                // From here most ids pass both objects to a static helper and return whatever it
                // returns, which need not be Unit; id 2 passes second uncast.
                return AnchoredDraggableState.e((AnchoredDraggableState) this.first, this.second);
            case 3:
                return AndroidComposeView.p((Function0) this.first, (RootForTest.UncaughtExceptionHandler) this.second);
            case 4:
                // Ids 4 and 5 forward the view together with a KeyEvent or a MotionEvent
                // respectively.
                return AndroidComposeView.d((AndroidComposeView) this.first, (KeyEvent) this.second);
            case 5:
                return AndroidComposeView.s((AndroidComposeView) this.first, (MotionEvent) this.second);
            case 6:
                // Ids 6, 12 and 25 pass second before first to their helpers.
                return AndroidComposeViewAccessibilityDelegateCompat.d((AndroidComposeViewAccessibilityDelegateCompat) this.second, (ScrollObservationScope) this.first);
            case 7:
                return AndroidTextContextMenuToolbarProvider.a((BorderShapeProvider) this.first, (Function0) this.second);
            case 8:
                return AnimateAsStateKt.a((AnimationHolder) this.first, this.second);
            case 9:
                return AnimatedShapeKt.a((AnimationHolder) this.first, (RoundedCornerShape) this.second);
            // Id 10 calls the stored one-argument function with second, discards its result and
            // returns Unit.
            case 10:
                ((Function1) this.first).invoke((InternalEnumUtils) this.second);
                return Unit.INSTANCE;
            case 11:
                return BackwardsCompatNode.d((Modifier.Element) this.first, (BackwardsCompatNode) this.second);
            case 12:
                return BasicSecureTextField_androidKt.b((PasswordVisibilitySetting) this.second, (MutableState) this.first);
            case 13:
                return BasicTextFieldKt.g((MutableState) this.first, (TextFieldValue) this.second);
            case 14:
                return BasicTextFieldKt.n((WindowInfo) this.first, (State) this.second);
            case 15:
                return BasicTextKt.s((TextLinkScope) this.first, (AnnotatedString) this.second);
            case 16:
                // Ids 16, 21 and 22 each take a CoroutineScope in first.
                return BasicTooltipKt.c((CoroutineScope) this.first, (TooltipState) this.second);
            case 17:
                return BringIntoViewModifierNodeKt.a((Function0) this.first, (LayoutCoordinates) this.second);
            case 18:
                return ClickableAppBarItem.c((ClickableAppBarItem) this.first, (AppBarMenuState) this.second);
            case 19:
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) this.first, this.second);
            case 20:
                return DefaultModalWideNavigationRailOverride.f((AnimationHolder) this.first, (ModalWideNavigationRailOverrideScope) this.second);
            case 21:
                return DefaultModalWideNavigationRailOverride.g((CoroutineScope) this.first, (ModalWideNavigationRailOverrideScope) this.second);
            case 22:
                return DefaultModalWideNavigationRailOverride.e((CoroutineScope) this.first, (Animatable) this.second);
            case 23:
                return DefaultTextContextMenuDropdownProvider_androidKt.k((TextContextMenuItem) this.first, (TextContextMenuSession) this.second);
            case 24:
                return DefaultTextContextMenuDropdownProvider_androidKt.e((TextContextMenuDataProvider) this.first, (Function0) this.second);
            case 25:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.f((String) this.second, (MutableState) this.first);
            case 26:
                return FocusTargetNode.c((BorderShapeProvider) this.first, (FocusTargetNode) this.second);
            case 27:
                return FocusableNode.c((BorderShapeProvider) this.first, (FocusableNode) this.second);
            // Serves id 28 and every id outside 0 to 27.
            default:
                return GapComposer.c((GapComposer) this.first, (MovableContentStateReference) this.second);
        }
    }
}
