/*
 * Captures the full argument list of a call into SecureTextFieldKt so the call can be replayed
 * later with a Composer and a changed-flag integer. The constructor stores twenty-three field
 * arguments, then four int masks, and finally kind. invoke copies every field into a local and
 * forwards them in the same order. It calls SecureTextFieldKt.b for kind 0 and SecureTextFieldKt.a
 * for any other kind, and returns whatever the callee returns.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class TextFieldComposable implements Function2 {
    /**
     * Set from the last constructor argument. A value of 0 selects SecureTextFieldKt.b and every
     * other value selects SecureTextFieldKt.a.
     */
    public final int kind;
    public final TextFieldState $state;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final TextStyle $textStyle;
    public final TextFieldLabelPosition $labelPosition;
    /**
     * Typed ColumnContent rather than Function2 like the other slot fields, and forwarded in the
     * sixth argument position.
     */
    public final ColumnContent $label;
    /**
     * The placeholder, leading icon, trailing icon, prefix, suffix and supporting-text slots all
     * share the type Function2. Swapping two of them in the constructor or in either forwarding
     * call still compiles, but it puts content into the wrong slot.
     */
    public final Function2 $placeholder;
    public final Function2 $leadingIcon;
    public final Function2 $trailingIcon;
    public final Function2 $prefix;
    public final Function2 $suffix;
    public final Function2 $supportingText;
    /**
     * Like $enabled, this is a boolean, and its position in the argument list is the only thing
     * that tells the two apart.
     */
    public final boolean $isError;
    public final InputTransformation $inputTransformation;
    /**
     * An int forwarded in the fifteenth position, just before the char field.
     */
    public final int $keyboardType;
    /**
     * Passed through unchanged as a char. This class never reads or alters it.
     */
    public final char $obfuscationCharacter;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActionHandler $onKeyboardAction;
    /**
     * Another Function2, placed after the keyboard action handler. When reordering, keep it
     * separate from the slot lambdas above.
     */
    public final Function2 $container;
    public final Shape $shape;
    public final TextFieldColors $colors;
    public final PaddingValues $contentPadding;
    public final MutableInteractionSource $interactionSource;
    /**
     * The four int masks are stored from constructor arguments i2 to i5 in that order. They are
     * passed back in the same order after the interaction source and before the Composer.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$default;

    /**
     * Constructor parameters map one to one onto fields in declaration order, except that the
     * final int becomes kind. For example, a call ending in 0, 0, 0, 0, 1 stores four zero masks
     * and kind 1, so invoke takes the SecureTextFieldKt.a branch.
     */
    public TextFieldComposable(TextFieldState textFieldState, Modifier modifier, boolean z, TextStyle textStyle, TextFieldLabelPosition labelPosition, ColumnContent columnContent, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, boolean z2, InputTransformation inputTransformation, int i, char c, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 container, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i2, int i3, int i4, int i5, int i6) {
        this.kind = i6;
        this.$state = textFieldState;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$textStyle = textStyle;
        this.$labelPosition = labelPosition;
        this.$label = columnContent;
        this.$placeholder = function2;
        this.$leadingIcon = function22;
        this.$trailingIcon = function23;
        this.$prefix = function24;
        this.$suffix = function25;
        this.$supportingText = function26;
        this.$isError = z2;
        this.$inputTransformation = inputTransformation;
        this.$keyboardType = i;
        this.$obfuscationCharacter = c;
        this.$keyboardOptions = keyboardOptions;
        this.$onKeyboardAction = keyboardActionHandler;
        this.$container = container;
        this.$shape = shape;
        this.$colors = textFieldColors;
        this.$contentPadding = paddingValues;
        this.$interactionSource = mutableInteractionSource;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$changed2 = i4;
        this.$$default = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches build identical argument lists and differ only in the target method, so
        // any change to one list must also be made to the other.
        switch (this.kind) {
            case 0:
                TextFieldState textFieldState = this.$state;
                Modifier modifier = this.$modifier;
                boolean z = this.$enabled;
                TextStyle textStyle = this.$textStyle;
                TextFieldLabelPosition labelPosition = this.$labelPosition;
                ColumnContent columnContent = this.$label;
                Function2 function2 = this.$placeholder;
                Function2 function22 = this.$leadingIcon;
                Function2 function23 = this.$trailingIcon;
                Function2 function24 = this.$prefix;
                Function2 function25 = this.$suffix;
                Function2 function26 = this.$supportingText;
                boolean z2 = this.$isError;
                InputTransformation inputTransformation = this.$inputTransformation;
                int i = this.$keyboardType;
                char c = this.$obfuscationCharacter;
                KeyboardOptions keyboardOptions = this.$keyboardOptions;
                KeyboardActionHandler keyboardActionHandler = this.$onKeyboardAction;
                Function2 container = this.$container;
                Shape shape = this.$shape;
                TextFieldColors textFieldColors = this.$colors;
                PaddingValues paddingValues = this.$contentPadding;
                MutableInteractionSource mutableInteractionSource = this.$interactionSource;
                int i2 = this.$$changed;
                int i3 = this.$$changed1;
                int i4 = this.$$changed2;
                int i5 = this.$$default;
                // The Composer and the unboxed changed value come from the invoke arguments and go
                // last. A null second argument throws NullPointerException when it is unboxed.
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return SecureTextFieldKt.b(textFieldState, modifier, z, textStyle, labelPosition, columnContent, function2, function22, function23, function24, function25, function26, z2, inputTransformation, i, c, keyboardOptions, keyboardActionHandler, container, shape, textFieldColors, paddingValues, mutableInteractionSource, i2, i3, i4, i5, composer, changed);
            default:
                TextFieldState textFieldState2 = this.$state;
                Modifier modifier2 = this.$modifier;
                boolean z3 = this.$enabled;
                TextStyle textStyle2 = this.$textStyle;
                TextFieldLabelPosition labelPosition2 = this.$labelPosition;
                ColumnContent columnContent2 = this.$label;
                Function2 function27 = this.$placeholder;
                Function2 function28 = this.$leadingIcon;
                Function2 function29 = this.$trailingIcon;
                Function2 function210 = this.$prefix;
                Function2 function211 = this.$suffix;
                Function2 function212 = this.$supportingText;
                boolean z4 = this.$isError;
                InputTransformation inputTransformation2 = this.$inputTransformation;
                int i6 = this.$keyboardType;
                char c2 = this.$obfuscationCharacter;
                KeyboardOptions keyboardOptions2 = this.$keyboardOptions;
                KeyboardActionHandler keyboardActionHandler2 = this.$onKeyboardAction;
                Function2 container2 = this.$container;
                Shape shape2 = this.$shape;
                TextFieldColors textFieldColors2 = this.$colors;
                PaddingValues paddingValues2 = this.$contentPadding;
                MutableInteractionSource mutableInteractionSource2 = this.$interactionSource;
                int i7 = this.$$changed;
                int i8 = this.$$changed1;
                int i9 = this.$$changed2;
                int i10 = this.$$default;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                return SecureTextFieldKt.a(textFieldState2, modifier2, z3, textStyle2, labelPosition2, columnContent2, function27, function28, function29, function210, function211, function212, z4, inputTransformation2, i6, c2, keyboardOptions2, keyboardActionHandler2, container2, shape2, textFieldColors2, paddingValues2, mutableInteractionSource2, i7, i8, i9, i10, composer2, changed2);
        }
    }
}
