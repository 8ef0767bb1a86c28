package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stores a modifier, colors, a picker state and changed flags, then replays them as one of three
 * TimePickerKt calls. The invoke call supplies the composer and an integer, and kind chooses which
 * call receives them. Two constructors exist with different parameter orders, and only the second
 * lets the caller choose the kind.
 */
public final class TimePickerLambda2 implements Function2 {
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final TimePickerState state;
    public final int changedFlags;
    /**
     * A kind of 0 selects TimePickerKt.K and 1 selects TimePickerKt.i. Any other value selects
     * TimePickerKt.e.
     */
    public final int kind;

    /**
     * This constructor takes colors before state and always sets kind 1.
     */
    public TimePickerLambda2(Modifier modifier, TimePickerColors colors, TimePickerState state,
            int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.colors = colors;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor takes state before colors and uses the given kind. Callers must match the
     * order of the constructor they call, because both orders accept the same types.
     */
    public TimePickerLambda2(Modifier modifier, TimePickerState state, TimePickerColors colors,
            int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Object result;
        // The integer is unboxed before the switch, so a null second argument throws whatever the
        // kind.
        int changed = ((Integer) changedObj).intValue();
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // In every branch the stored changedFlags go right after the composer, and the
                // invocation's integer goes last.
                result = TimePickerKt.K(this.state, this.modifier, this.colors,
                        composer, this.changedFlags, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                result = TimePickerKt.i(this.state, this.modifier, this.colors,
                        composer, this.changedFlags, changed);
                break;
            }
            // Any kind other than 0 or 1 reaches this branch, which has no break because it is the
            // last case.
            default: {
                Composer composer = (Composer) composerObj;
                result = TimePickerKt.e(this.state, this.modifier, this.colors,
                        composer, this.changedFlags, changed);
            }
        }
        return result;
    }
}
