/*
 * Captures slider arguments and replays them as a two-argument function of a Composer and an
 * Integer. The thirteen-argument constructor takes mode directly, and the twelve-argument one
 * fixes it at 1. On invoke, mode 0 goes to SliderDefaults.e and mode 1 to SliderDefaults.d, both
 * with state cast to SliderState. Any other mode goes to SliderDefaults.a with state cast to
 * RangeSliderState.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SliderComposable implements Function2 { public final int mode;
    /**
     * state is stored untyped, so the caller must match it to mode. Modes 0 and 1 need a
     * SliderState, and every other mode a RangeSliderState; a mismatch makes invoke throw
     * ClassCastException.
     */
    public SliderComposable(SliderDefaults defaults, Object state, float valueRange,
            Modifier modifier, boolean enabled, SliderColors colors,
            Function2 thumb, ColumnContent track, float offsetFactor,
            float flowWithLifecycle, int steps, int changed, int mode) {
        this.mode = mode;
        this.defaults = defaults;
        this.state = state;
        this.valueRange = valueRange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.thumb = thumb;
        this.track = track;
        this.offsetFactor = offsetFactor;
        this.flowWithLifecycle = flowWithLifecycle;
        this.steps = steps;
        this.changed = changed;
    }
    public final SliderDefaults defaults;
    public final Object state;
    public final float valueRange;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 thumb;
    public final ColumnContent track;
    public final float offsetFactor;
    public final float flowWithLifecycle;
    public final int steps;
    public final int changed;
    /**
     * Lists valueRange after track, rather than third as in the other constructor, yet stores it
     * in the same field.
     */
    public SliderComposable(SliderDefaults defaults, SliderState state,
            Modifier modifier, boolean enabled,
            SliderColors colors, Function2 thumb,
            ColumnContent track, float valueRange, float offsetFactor, float flowWithLifecycle,
            int steps, int changed)
    { this.mode = 1;
        this.defaults = defaults;
        this.state = state;
        this.valueRange = valueRange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.thumb = thumb;
        this.track = track;
        this.offsetFactor = offsetFactor;
        this.flowWithLifecycle = flowWithLifecycle;
        this.steps = steps;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    { switch(mode) {
            default: { RangeSliderState sliderState = (RangeSliderState)state;
                // The local changed read from p2 shadows the field. this.changed is the stored
                // mask, and the local value is the one passed last.
                Composer composer = (Composer)p1; int changed = ((Integer)p2).intValue();
                return SliderDefaults.a(defaults, sliderState, valueRange, modifier, enabled, colors, thumb, track, offsetFactor, flowWithLifecycle, steps, this.changed, composer, changed);
            }
            case 1: { SliderState sliderState = (SliderState)state; Composer composer = (Composer)p1; int changed = ((Integer)p2).intValue();
                return SliderDefaults.d(defaults, sliderState, valueRange, modifier, enabled, colors, thumb, track, offsetFactor, flowWithLifecycle, steps, this.changed, composer, changed);
            }
            // Modes 0 and 1 differ only in which SliderDefaults helper they call.
            case 0: { SliderState sliderState = (SliderState)state; Composer composer = (Composer)p1; int changed = ((Integer)p2).intValue();
                return SliderDefaults.e(defaults, sliderState, valueRange, modifier, enabled, colors, thumb, track, offsetFactor, flowWithLifecycle, steps, this.changed, composer, changed);
            }
        }
    }
}
