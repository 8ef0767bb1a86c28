/*
 * Packs two unrelated three-argument calls into one Function3, with kind choosing which static
 * call invoke forwards to, passing along the stored target and flag.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

public final class SwitchedComposableLambda implements Function3 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public SwitchedComposableLambda(int kind, boolean flag, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        // Kind 0 casts target to a Function0 and the arguments to Modifier, Composer and Integer.
        // Every other kind casts target to a State and the arguments to MeasureScope, Measurable
        // and Constraints.
        switch (kind) {
            case 0:
                Function0 action = (Function0) target;
                return AndroidSelectionHandles_androidKt.f(action, flag, (Modifier) first, (Composer) second, (Integer) third);
            default:
                return SegmentedButtonKt.d((State) target, flag, (MeasureScope) first, (Measurable) second, (Constraints) third);
        }
    }
}
