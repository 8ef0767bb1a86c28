/*
 * Packs three captured objects, a saved changed mask and a kind code into one two-argument
 * composable callback. When Compose calls invoke with a Composer and an integer, the kind picks
 * one of seventeen targets, casts the captured objects to that target's parameter types and
 * forwards them. Kinds 1, 10, 13 and 14 call app composables directly: they only null-check the
 * incoming integer, pass the saved mask with bit 0 set through updateChangedFlags, and return
 * CoroutineUnit. Every other kind passes the raw saved mask and the incoming integer to a library
 * helper and returns that helper's result.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeViewContext;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.unit.Density;

import com.fenbenor.app.MainActivityKt;
import com.fenbenor.app.ui.AppPickerDialogKt;
import com.fenbenor.app.ui.StatusBarIconsDialogKt;
import com.fenbenor.app.ui.dialog.StackedBackgroundConfirmDialogKt;

public final class ComposeLambdaWrapper implements ComposeFunction2 {
    /**
     * Captured arguments whose required runtime types depend on kind; a mismatch shows up as
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Saved recomposition mask, forwarded raw to library helpers and with bit 0 set to app
     * composables.
     */
    public final int changedFlags;
    public final int kind;

    /**
     * The mask comes before kind in this parameter list, and the three objects are stored in
     * first, second, third order.
     */
    public ComposeLambdaWrapper(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changedFlags = i;
    }

    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.third;
        Object obj4 = this.first;
        int i = this.changedFlags;
        Object obj5 = this.second;
        CoroutineUnit modelClass = CoroutineUnit.INSTANCE;
        // Each case must match how the instance was built; any kind above 15 falls through to the
        // time picker helper in the default branch.
        switch (this.kind) {
            // Library helpers get the saved mask unchanged, followed by the Composer and the
            // call-time integer.
            case 0:
                return AndroidSelectionHandles_androidKt.c((OffsetProvider) obj4, (Alignment) obj5, (ComposeFunction2) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            // The call-time integer is only null-checked in this branch, because AppPickerDialog
            // receives the saved mask instead; for a saved mask of 0 it receives
            // updateChangedFlags(1).
            case 1:
                ((Integer) obj2).getClass();
                AppPickerDialogKt.AppPickerDialog((String) obj4, (ActivationCallback) obj5, (Function0Action) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return modelClass;
            case 2:
                return BasicTextContextMenuProviderKt.f((ProvidableCompositionLocal) obj4, (ContextMenuProviderFunction) obj5, (ComposeFunction2) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CanvasKt.a((Modifier) obj4, (String) obj5, (ActivationCallback) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                // second and third pass through uncast, so for this kind they may hold any type.
                return ComposableLambdaImpl.l((ComposableLambdaImpl) obj4, obj5, obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposeViewContext.e((ComposeViewContext) obj4, (AndroidComposeView) obj5, (ComposeFunction2) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CompositionLocalsKt.k((Owner) obj4, (UriHandler) obj5, (ComposeFunction2) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return CoreTextFieldKt.n((Modifier) obj4, (TextFieldSelectionManager) obj5, (ComposeFunction2) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession) obj4, (TextContextMenuDataProvider) obj5, (Function0Action) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ExposedDropdownMenu_androidKt.a((View) obj4, (Density) obj5, (Function0Action) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                ((Integer) obj2).getClass();
                MainActivityKt.ClickableItem((String) obj4, (String) obj5, (Function0Action) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return modelClass;
            case 11:
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) obj4, obj5, (ComposeFunction2) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            // The order third, first, second restores the argument order given to the second
            // constructor, which stores its first lambda in third and its second lambda in first.
            case 12:
                return SegmentedButtonKt.i((ComposeFunction2) obj3, (ComposeFunction2) obj4, (PaddingValues) obj5, i, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                ((Integer) obj2).getClass();
                StackedBackgroundConfirmDialogKt.StackedBackgroundConfirmDialog((String) obj4, (Function0Action) obj5, (Function0Action) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return modelClass;
            case 14:
                ((Integer) obj2).getClass();
                StatusBarIconsDialogKt.WineUIDialog((String) obj4, (Function0Action) obj5, (ComposableLambda2) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return modelClass;
            case 15:
                // second must be an Object array for this kind.
                return TextLinkScope.h((TextLinkScope) obj4, (Object[]) obj5, (ActivationCallback) obj3, i, (Composer) obj, ((Integer) obj2).intValue());
            // Uses the same third, first, second order as kind 12, with second cast to
            // ComposableLambda2.
            default:
                return TimePickerDialogKt.c((ComposeFunction2) obj3, (ComposeFunction2) obj4, (ComposableLambda2) obj5, i, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fits kind 12 and the default branch: the first lambda goes into third, the second into first
     * and the extra object into second, so invoke can rebuild the original order.
     */
    public ComposeLambdaWrapper(ComposeFunction2 composeFunction2, ComposeFunction2 composeFunction22, Object obj, int i, int i2) {
        this.kind = i2;
        this.third = composeFunction2;
        this.first = composeFunction22;
        this.second = obj;
        this.changedFlags = i;
    }
}
