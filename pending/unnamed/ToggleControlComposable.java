/*
 * Packs the arguments of either a checkbox call or a slider call into one two-argument function
 * taking a Composer and an int. Fields shared by both kinds are typed Object, and the constructor
 * that ran fixes variant. invoke casts those fields back to the types that constructor accepted
 * and forwards them to CheckboxKt.h for variant 0 or SliderKt.q otherwise. The casts only succeed
 * because each constructor pairs its variant with matching field types.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

public final class ToggleControlComposable implements BinaryFunction {

    // 0 renders a checkbox, anything else a slider
    public final int variant;

    /**
     * ToggleableState for the checkbox, SliderState for the slider.
     */
    public final Object state;

    public final boolean enabled;

    /**
     * CheckboxColors for the checkbox, MutableInteractionSource for the slider.
     */
    public final Object colorsOrSource;

    /**
     * Strokes for the checkbox, ColumnContent for the slider; secondSlot follows the same rule.
     */
    public final Object firstSlot;

    public final Object secondSlot;

    public final Modifier modifier;

    public final int changed;

    public ToggleControlComposable(Modifier modifier, SliderState state, boolean enabled, MutableInteractionSource colorsOrSource, ColumnContent column1Content, ColumnContent column2Content, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.colorsOrSource = colorsOrSource;
        this.firstSlot = column1Content;
        this.secondSlot = column2Content;
        this.changed = changed;
    }

    /**
     * Parameter order here differs from the slider constructor, and the fields receive them in
     * that order.
     */
    public ToggleControlComposable(boolean enabled, ToggleableState state, Modifier modifier, CheckboxColors colorsOrSource, Stroke firstSlot, Stroke secondSlot, int changed) {
        this.variant = 0;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.colorsOrSource = colorsOrSource;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer;
        // Unboxed before the switch, so a null second argument fails for both variants.
        int i = (Integer) obj2;
        switch (this.variant) {
            case 0:
                ToggleableState toggleableState = (ToggleableState) this.state;
                CheckboxColors checkboxColors = (CheckboxColors) this.colorsOrSource;
                Stroke stroke = (Stroke) this.firstSlot;
                Stroke stroke2 = (Stroke) this.secondSlot;
                composer = (Composer) obj;
                return CheckboxKt.h(this.enabled, toggleableState, this.modifier, checkboxColors, stroke, stroke2, this.changed, composer, i);
            default:
                SliderState sliderState = (SliderState) this.state;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.colorsOrSource;
                composer = (Composer) obj;
                // Argument order here starts with modifier, unlike the checkbox call, which starts
                // with enabled.
                return SliderKt.q(this.modifier, sliderState, this.enabled, mutableInteractionSource, (ColumnContent) this.firstSlot, (ColumnContent) this.secondSlot, this.changed, composer, i);
        }
    }
}
