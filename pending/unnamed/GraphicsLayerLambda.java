/*
 * One ih0 function class that serves two call sites, selected by kind. It casts its argument to
 * GraphicsLayerScope and forwards it, together with flag and block, to a navigation bar or
 * navigation rail helper.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class GraphicsLayerLambda implements ih0 {
    public final int kind;
    public final boolean flag;
    public final hh0 block;

    public GraphicsLayerLambda(boolean z, hh0 function0, int i) {
        this.kind = i;
        this.flag = z;
        this.block = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z2 = this.flag;
        hh0 block = this.block;
        GraphicsLayerScope graphicsLayout = (GraphicsLayerScope) obj;
        // Kind 0 goes to the NavigationBarKt helper, and every other value, not just 1, goes to
        // the NavigationRailKt helper.
        switch (this.kind) {
            case 0:
                return NavigationBarKt.e(z2, block, graphicsLayout);
            default:
                return NavigationRailKt.b(z2, block, graphicsLayout);
        }
    }
}
