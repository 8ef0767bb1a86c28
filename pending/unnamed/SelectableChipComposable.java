/*
 * Captures the full argument list of a selectable chip call and replays it as a two-argument
 * function of a Composer and an Integer. kind comes from the last constructor argument and picks
 * ChipKt.l for 0 and ChipKt.j for any other value. Both targets get the same arguments in the same
 * order: the stored chip values, the three stored change masks, then the composer and the integer
 * from the call.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class SelectableChipComposable implements Function2 { public final int kind;
    /**
     * d0 is kept only as kind and is never forwarded. changed, changed1 and changed2 are stored
     * separately from the integer that arrives with each invoke.
     */
    public SelectableChipComposable(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed, int changed1, int changed2, int d0)
    { this.kind = d0;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int changed1;
    public final int changed2;

    @Override
    public final Object invoke(Object p1, Object p2)
    { switch(kind) {
            // p1 must be a Composer and p2 a boxed Integer; anything else throws
            // ClassCastException at these casts.
            default: { Composer composer = (Composer)p1; int i = ((Integer)p2).intValue();
                // this.changed is the stored mask, which is distinct from the local i read from
                // p2.
                return ChipKt.j(selected, onClick, label, modifier, enabled, leadingIcon,
                        trailingIcon, shape, colors, elevation, border,
                        interactionSource,  this.changed, changed1, changed2, composer, i);
            }
            case 0: { Composer composer = (Composer)p1; int i = ((Integer)p2).intValue();
                return ChipKt.l(selected, onClick, label, modifier, enabled, leadingIcon,
                        trailingIcon, shape, colors, elevation, border,
                        interactionSource,  this.changed, changed1, changed2, composer, i);   }
        }
    }
}
