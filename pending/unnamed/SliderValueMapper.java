/*
 * Maps a list of values through a slider companion helper, passing along the held function and
 * value range; mode 0 uses the range slider helper and any other mode uses the single slider
 * helper.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import java.util.List;

public final class SliderValueMapper implements ActivationCallback {
    public final int mode;

    public final Function0Action state;

    public final FloatValueRange rangeFunction;

    public SliderValueMapper(Function0Action function, FloatValueRange range, int mode) {
        this.mode = mode;
        this.state = function;
        this.rangeFunction = range;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                return ((RangeSliderState.Companion) null).a(this.state, this.rangeFunction, (List) value);
            default:
                return ((SliderState.Companion) null).a(this.state, this.rangeFunction, (List) value);
        }
    }

}
