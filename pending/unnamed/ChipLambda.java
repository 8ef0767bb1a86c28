/*
 * Holds a full set of chip arguments so a ChipKt call can be replayed later as a two-argument
 * function taking a Composer and a boxed change mask. The constructor captures every value once,
 * and each invoke unboxes the mask and passes the captured values to one of two ChipKt functions
 * chosen by the case index. All fields are final, so repeated invocations pass identical inputs
 * and only the Composer and mask differ.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ChipLambda implements Function2 {
    public final ChipColors colors;
    public final int caseIndex;
    public final ChipElevation elevation;
    public final boolean enabled;
    public final Function0 block0;
    public final BorderStroke border;
    public final Function2 block1;
    public final int intParam1;
    public final int intParam2;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final Function2 block2;
    public final Shape shape;

    /**
     * caseIndex is last in the parameter list but stored first. The other twelve values appear in
     * the same order here as in both ChipKt calls below, so any reordering must be mirrored there.
     */
    public ChipLambda(Function0 block0, Function2 block1, Modifier modifier, boolean enabled, Function2 block2, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int intParam1, int intParam2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.block0 = block0;
        this.block1 = block1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.block2 = block2;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Index 0 routes to ChipKt.c. Any other value, including negatives, routes to ChipKt.k
        // with exactly the same arguments.
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The mask arrives boxed. A null argument fails with NullPointerException when
                    // unboxed, and a non-Integer fails the cast, so callers must pass an Integer.
                    int changed = ((Integer) changedArg).intValue();
                    return ChipKt.c(this.block0, this.block1, this.modifier, this.enabled, this.block2, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.intParam1, this.intParam2, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return ChipKt.k(this.block0, this.block1, this.modifier, this.enabled, this.block2, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.intParam1, this.intParam2, composer, changed);
                }
        }
    }
}
