/*
 * Wraps one composable call so it can be re-run later. Each instance keeps two captured values, an
 * int of changed flags and an opcode. Given a Composer and a boxed int, invoke casts the captured
 * values to the types the chosen branch expects and calls that target. Opcodes 0 to 28 each have
 * their own branch, and every other value falls to the last one. Most branches return the target's
 * own result, while opcodes 9 and 23 call app-level composables, derive fresh flags from the
 * captured ones and return the shared unit value.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.PlatformTextInputInterceptor;
import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.window.AndroidPopup_androidKt;

import com.fenbenor.app.adb.WirelessDebuggingManager;
import com.fenbenor.app.ui.pages.ConnectionStatusBarKt;
import com.fenbenor.app.ui.pages.LiveTextNotificationPageKt;

import java.util.List;

/**
 * The opcode is final and set once in a constructor, so an instance always re-enters the same call
 * with the same two captured values.
 */
public final class ComposableLambdaDispatcher implements mh0 {
    // Selects which wrapped call invoke() makes.
    public final int $opcode;
    /**
     * $first and $second are cast per opcode to the types that branch needs, so a caller must pair
     * each opcode with values of exactly those types or invoke throws ClassCastException.
     */
    public final Object $first;
    /**
     * The changed-flags int captured from the first call; most branches pass it through as is,
     * while opcodes 9 and 23 set bit 0 and run it through updateChangedFlags first.
     */
    public final int $changed;
    public final Object $second;

    /**
     * Takes the first value, the flags, the second value, then the opcode; the other constructor
     * fills the same four fields and differs only in parameter order.
     */
    public ComposableLambdaDispatcher(Object obj, int i, Object obj2, int i2) {
        this.$opcode = i2;
        this.$first = obj;
        this.$changed = i;
        this.$second = obj2;
    }

    /**
     * The Composer arrives as obj and a boxed Integer as obj2, which is unboxed with intValue, so
     * a null obj2 throws NullPointerException. An opcode outside 0 to 28 runs the default branch
     * rather than failing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Needed by the two branches that call app composables directly, since those calls return
        // nothing but invoke must still return a value.
        qz1 unit = qz1.a;
        switch (this.$opcode) {
            case 0:
                // Typical shape: the first captured value, the second, the flags, then the
                // Composer and the unboxed int, with the callee's result returned unchanged.
                return AndroidPopup_androidKt.k((String) this.$first, (mh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AnnotatedStringResolveInlineContentKt.a((AnnotatedString) this.$first, (List) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CanvasKt.c((Modifier) this.$first, (ih0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ClickableAppBarItem.b((ClickableAppBarItem) this.$first, (AppBarMenuState) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                // Unlike most branches, $second is passed as a plain Object with no cast.
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.$first, this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                // The argument order differs here: the Object array from $first comes first, then
                // the flags, then $second as the lambda instance.
                return ComposableLambdaNImpl.a((Object[]) this.$first, this.$changed, (ComposableLambdaNImpl) this.$second, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CompositionLocalKt.a((ProvidedValue) this.$first, (mh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return CompositionLocalKt.d((ProvidedValue[]) this.$first, (mh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return CompositionLocalKt.c((CompositionLocalContext) this.$first, (mh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // The unboxed second argument is read and discarded; the flags passed on come only
                // from the captured $changed.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before updateChangedFlags; for example, a captured $changed of 6
                // becomes 7 before the runtime adjusts it.
                ConnectionStatusBarKt.ConnectionStatusBar((WirelessDebuggingManager.ConnectionState) this.$first, (hh0) this.$second, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            case 10:
                return ContextMenuScope.b((ContextMenuScope) this.$first, (ContextMenuColors) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return CustomAppBarItem.a((CustomAppBarItem) this.$first, (AppBarMenuState) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return DatePickerKt.G((DatePickerColors) this.$first, (CalendarModel) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return DefaultBasicAlertDialogOverride.a((DefaultBasicAlertDialogOverride) this.$first, (BasicAlertDialogOverrideScope) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return DefaultModalWideNavigationRailOverride.b((DefaultModalWideNavigationRailOverride) this.$first, (ModalWideNavigationRailOverrideScope) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return DefaultNavigationBarOverride.a((DefaultNavigationBarOverride) this.$first, (NavigationBarOverrideScope) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return DefaultNavigationRailOverride.a((DefaultNavigationRailOverride) this.$first, (NavigationRailOverrideScope) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return DefaultShortNavigationBarOverride.a((DefaultShortNavigationBarOverride) this.$first, (ShortNavigationBarOverrideScope) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return DefaultSingleRowTopAppBarOverride.a((DefaultSingleRowTopAppBarOverride) this.$first, (SingleRowTopAppBarOverrideScope) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) this.$first, (TextContextMenuData) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return DefaultTwoRowsTopAppBarOverride.b((DefaultTwoRowsTopAppBarOverride) this.$first, (TwoRowsTopAppBarOverrideScope) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return DefaultWideNavigationRailOverride.a((DefaultWideNavigationRailOverride) this.$first, (WideNavigationRailOverrideScope) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                // As with opcode 5, the flags come before the untyped captured $second.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) this.$first, this.$changed, this.$second, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same pattern as opcode 9: the captured flags with bit 0 set go through
                // updateChangedFlags, and unit is returned.
                LiveTextNotificationPageKt.LingdongBlueBoxTip((hh0) this.$first, (Modifier) this.$second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            case 24:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) this.$first, (mh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return NavigationDrawerKt.C((DrawerState) this.$first, (nh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return NavigationItemKt.f((InteractionSource) this.$first, (Shape) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return PlatformTextInputModifierNodeKt.b((PlatformTextInputInterceptor) this.$first, (mh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return SearchBarKt.c((InteractionSource) this.$first, (hh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for opcode 29 and for any other unmatched value, including negative
                // ones.
                return SheetDefaultsKt.d((ColumnScope) this.$first, (mh0) this.$second, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The two captured values come first here, then the flags, then the opcode.
     */
    public ComposableLambdaDispatcher(Object obj, Object obj2, int i, int i2) {
        this.$opcode = i2;
        this.$first = obj;
        this.$second = obj2;
        this.$changed = i;
    }
}
