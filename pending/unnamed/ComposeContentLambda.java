/*
 * Three-argument composable content whose behavior is chosen by kind. Kind 0, always built by the
 * first constructor, renders a switch row inside a column from the stored title, checked state and
 * change callback. Kind 1 forwards the stored flags, role and callback, plus the incoming
 * modifier, composer and changed flags, to SelectableKt.a, and any other nonzero kind does the
 * same with ToggleableKt.b. Fields are typed loosely because one slot holds a String or a Role,
 * and another a one-argument or no-argument callback, depending on kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import com.fenbenor.app.ui.theme.IOSComponentsKt;

public final class ComposeContentLambda implements ColumnContent {
    public final int kind;
    public final boolean $enabled;
    /**
     * String title for kind 0, Role for every other kind.
     */
    public final Object $title;
    public final DialogContentSlot $content;
    public final boolean $checked;

    public ComposeContentLambda(String title, boolean checked, ArgFunction content, boolean enabled) {
        this.kind = 0;
        this.$title = title;
        this.$checked = checked;
        this.$content = content;
        this.$enabled = enabled;
    }

    /**
     * r7 is stored as kind as-is: 1 selects the SelectableKt.a branch, and any other value except
     * 0 selects the ToggleableKt.b one.
     */
    public ComposeContentLambda(boolean checked, boolean enabled, Role role, DialogContentSlot content, int r7) {
        this.kind = r7;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$title = role;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier;
        Composer composer;
        int iIntValue;
        switch (this.kind) {
            case 0:
                String title = (String) this.$title;
                ArgFunction onCheckedChange = (ArgFunction) this.$content;
                ColumnScope columnScope = (ColumnScope) obj;
                composer = (Composer) obj2;
                iIntValue = ((Integer) obj3).intValue();
                columnScope.getClass();
                // The body runs unless (flags & 17) == 16. Flags 16 pass false and let the
                // composer decide whether to skip to the group end, while flags 17 or 0 pass true.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(697480933, iIntValue, -1, "com.fenbenor.app.ui.InstalledAppSelector.<anonymous>.<anonymous> (InstalledAppSelector.kt:113)");
                    }
                    IOSComponentsKt.IOSSwitchItem("显示系统应用", title, this.$checked, onCheckedChange, null, !this.$enabled, composer, 6, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                return SelectableKt.a(this.$checked, this.$enabled, (Role) this.$title, (NoArgFunction) this.$content, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                modifier = (Modifier) obj;
                composer = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return ToggleableKt.b(this.$checked, this.$enabled, (Role) this.$title, (ArgFunction) this.$content, modifier, composer, iIntValue2);
        }
    }
}
