/*
 * Holds every argument of a chip call so it can be replayed later as a two-argument function. The
 * invoke call supplies a Composer and an Integer. The kind field chooses which of two ChipKt entry
 * points receives the stored values. The stored values are passed in one fixed order, followed by
 * the composer and the invocation's integer.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * Both branches pass an identical argument list. Only the static method called differs, so adding
 * a chip field means changing the constructor and both calls together.
 */
public final class ChipLambda2 implements Function2 {

    /**
     * A kind of 0 selects ChipKt.n. Any other value selects ChipKt.q.
     */
    public final int kind;
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * These three flag words are passed through unchanged, ahead of the composer. The integer
     * given to invoke goes last, after them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * The parameter order differs from the call order in invoke: kind comes last here but is read
     * first. Positional call sites must keep to this order.
     */
    public ChipLambda2(Function0 onClick, Function2 content, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors color, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int changedFlags2, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = color;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object arg, Object arg1) {
        Object obj;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg;
                int intValue = (Integer) arg1;
                int changed = this.changedFlags;
                int changed1 = this.changedFlags1;
                // The result of ChipKt.n is returned as is, without being wrapped.
                obj = ChipKt.n(this.onClick, this.content, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, changed, changed1, this.changedFlags2, composer, intValue);
                return obj;
            }
            // This branch handles every kind other than 0, not just 1.
            default: {
                Composer composer = (Composer) arg;
                int intValue = (Integer) arg1;
                int changed = this.changedFlags;
                int changed1 = this.changedFlags1;
                obj = ChipKt.q(this.onClick, this.content, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, changed, changed1, this.changedFlags2, composer, intValue);
                return obj;
            }
        }
    }
}
