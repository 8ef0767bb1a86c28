/*
 * A three-argument measure function for Compose layout. It casts its arguments to a MeasureScope,
 * a Measurable and Constraints, then forwards them with the stored RectRulers to one of two
 * RulerAlignmentKt helpers chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.unit.Constraints;

public final class RulerAlignmentFunction implements ColumnContent {
    public final int kind;
    public final RectRulers rulers;

    public RulerAlignmentFunction(RectRulers rectRulers, int n) {
        this.kind = n;
        this.rulers = rectRulers;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        MeasureScope measureScope = (MeasureScope) object;
        Measurable measurable = (Measurable) object2;
        Constraints constraints = (Constraints) object3;
        // Kind 0 calls e; every other kind, not only 1, calls a.
        switch (this.kind) {
            case 0:
                return RulerAlignmentKt.e(this.rulers, measureScope, measurable, constraints);
            default:
                return RulerAlignmentKt.a(this.rulers, measureScope, measurable, constraints);
        }
    }
}
