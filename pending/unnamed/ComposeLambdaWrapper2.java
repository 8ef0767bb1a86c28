/*
 * Bundles captured arguments for a Compose call into a two-argument function that the runtime
 * invokes with a Composer and an Integer changed mask. caseIndex picks the target: 0 forwards to
 * BasicTooltipKt.e, 1 to InstalledAppSelectorKt.AppSearchField, and any other value to
 * TimePickerKt.u. The four Object captures are cast per case at invoke time, so they must hold the
 * types the chosen case expects.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import com.fenbenor.app.ui.InstalledAppSelectorKt;

public final class ComposeLambdaWrapper2 implements mh0 {
    public final int caseIndex;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final boolean capturedBoolean;
    public final Object fourthCapture;
    public final int changedFlags;

    /**
     * General constructor: the caller picks caseIndex and must order the captures the way that
     * case casts them.
     */
    public ComposeLambdaWrapper2(Object firstCapture, Object secondCapture, Object thirdCapture, boolean capturedBoolean, Object fourthCapture, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.capturedBoolean = capturedBoolean;
        this.fourthCapture = fourthCapture;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseIndex to 2, so invoke takes the default TimePickerKt.u branch. shape, action,
     * colors and content become the first, second, third and fourth captures.
     */
    public ComposeLambdaWrapper2(boolean capturedBoolean, Shape shape, hh0 action, TimePickerColors colors, nh0 content, int changedFlags) {
        this.caseIndex = 2;
        this.capturedBoolean = capturedBoolean;
        this.firstCapture = shape;
        this.secondCapture = action;
        this.thirdCapture = colors;
        this.fourthCapture = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return BasicTooltipKt.e((PopupPositionProvider) this.firstCapture, (BasicTooltipState) this.secondCapture, (f00) this.thirdCapture, this.capturedBoolean, (mh0) this.fourthCapture, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                String str = (String) this.firstCapture;
                ih0 onChange = (ih0) this.secondCapture;
                hh0 action = (hh0) this.thirdCapture;
                Modifier modifier = (Modifier) this.fourthCapture;
                ((Number) changed).intValue();
                // Unlike the other cases, this one drops the incoming changed value. It ORs the
                // captured mask with 1, passes it through updateChangedFlags, and returns qz1.a
                // instead of the callee's result.
                InstalledAppSelectorKt.AppSearchField(str, onChange, action, this.capturedBoolean, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return qz1.a;
            default:
                return TimePickerKt.u(this.capturedBoolean, (Shape) this.firstCapture, (hh0) this.secondCapture, (TimePickerColors) this.thirdCapture, (nh0) this.fourthCapture, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
