/*
 * Stores every argument of a text-field defaults call so the call can be replayed later as a
 * two-argument composable callback. invoke takes the Composer and an integer from the caller and
 * passes all stored values unchanged to OutlinedTextFieldDefaults.c when kind is 0. For any other
 * kind it passes them to TextFieldDefaults.a. It returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class TextFieldCallLambda implements ComposeFunction2 {
    public final TextFieldColors colors;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final int kind;
    /**
     * Receiver for the helper call: it must be an OutlinedTextFieldDefaults when kind is 0 and a
     * TextFieldDefaults otherwise, or invoke throws ClassCastException.
     */
    public final Object defaults;
    public final Modifier modifier;
    public final boolean readOnly;
    public final Shape shape;
    public final float minWidth;
    public final float minHeight;
    /**
     * Both saved masks are forwarded without changes, and the call-time integer follows them as
     * the last argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order differs from the field order: the receiver comes first and kind comes
     * last, after the two masks.
     */
    public TextFieldCallLambda(Object obj, boolean z, boolean z2, InteractionSource interactionSource, Modifier modifier, TextFieldColors textFieldColors, Shape shape, float f, float f2, int i, int i2, int i3) {
        this.kind = i3;
        this.defaults = obj;
        this.enabled = z;
        this.readOnly = z2;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = textFieldColors;
        this.shape = shape;
        this.minWidth = f;
        this.minHeight = f2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        TextFieldColors textFieldColors = this.colors;
        Object defaults = this.defaults;
        // Only kind 0 takes the outlined branch; any other value uses the default one.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                return OutlinedTextFieldDefaults.c((OutlinedTextFieldDefaults) defaults, this.enabled, this.readOnly, this.interactionSource, this.modifier, textFieldColors, this.shape, this.minWidth, this.minHeight, this.changedFlags, this.defaultFlags, composer, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                return TextFieldDefaults.a((TextFieldDefaults) defaults, this.enabled, this.readOnly, this.interactionSource, this.modifier, textFieldColors, this.shape, this.minWidth, this.minHeight, this.changedFlags, this.defaultFlags, composer2, ((Integer) obj2).intValue());
        }
    }
}
