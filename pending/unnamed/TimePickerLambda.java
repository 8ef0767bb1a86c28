/*
 * Captures an analog time picker's state, modifier, colors, enabled flag and two ints so a
 * TimePickerKt call can be replayed as a Composer-and-mask function. invoke unboxes the mask and
 * passes the same captured values to TimePickerKt.J for case 0, or to TimePickerKt.I for any other
 * index.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TimePickerLambda implements Function2 {
    public final int caseIndex;
    public final TimePickerColors colors;
    public final boolean enabled;
    public final int intArg1;
    public final int intArg2;
    public final AnalogTimePickerState state;
    public final Modifier modifier;

    /**
     * i and i2 become intArg1 and intArg2, and i3 becomes the case index. All three are plain
     * ints, so swapping them compiles.
     */
    public TimePickerLambda(AnalogTimePickerState state, Modifier modifier, TimePickerColors colors, boolean enabled, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.intArg1 = i;
        this.intArg2 = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the called function differs between the branches; the arguments and their order are
        // identical.
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return TimePickerKt.J(this.state, this.modifier, this.colors, this.enabled, this.intArg1, this.intArg2, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return TimePickerKt.I(this.state, this.modifier, this.colors, this.enabled, this.intArg1, this.intArg2, composer, changed);
                }
        }
    }
}
