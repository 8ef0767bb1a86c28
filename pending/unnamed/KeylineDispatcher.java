/*
 * Stores two floats and one object, and when invoked with a scope hands them to a helper chosen by
 * kind.
 */
package unnamed;

import androidx.compose.foundation.style.StyleInnerNode;
import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.KeylinesKt;
import androidx.compose.ui.layout.Placeable;

public final class KeylineDispatcher implements Function1 { public final int kind;
    /**
     * Always sets kind 2, which falls through to the default branch, so content must be a
     * Placeable.
     */
    public KeylineDispatcher(Placeable placeable, float availableSize, float extraMainAxis)
    {   this.kind = 2;
        this.content = placeable;
        this.width = availableSize;
        this.offset = extraMainAxis;
    }
    public final float width;
    public final Object content;
    public final float offset;
    /**
     * Must be given kind 0 or 1, both of which cast content to Arrangement. Any other kind reaches
     * the default branch, where the Placeable cast throws ClassCastException.
     */
    public KeylineDispatcher(float xadjustment, Arrangement keylines, float xadjustment1, int kind)
    { this.kind = kind;
        this.width = xadjustment;
        this.content = keylines;
        this.offset = xadjustment1;
    }

    @Override
    public final Object invoke(Object value)
    { switch(kind) {
            default: return StyleInnerNode.b((Placeable)content, width,
                    offset, (Placeable.PlacementScope)value);
            case 1: return KeylinesKt.b(width, (Arrangement)content, offset,
                    (KeylineListScope)value);
            case 0: return KeylinesKt.a(width, (Arrangement)content, offset,
                    (KeylineListScope)value);
        }
    }
}
