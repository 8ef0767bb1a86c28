/*
 * Placement callback that takes a Placeable.PlacementScope and passes it, together with the stored
 * items and overflowItems lists, to OverflowMeasurePolicy.a for kind 0 or to
 * OverflowMeasurePolicy.b for any other kind.
 */
package unnamed;

import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

public final class OverflowPlacementLambda implements Function1 {
    public final int kind;
    public final List overflowItems;
    public final ArrayList items;

    /**
     * Argument order: the first list becomes items, the second becomes overflowItems, and the
     * third argument is the kind.
     */
    public OverflowPlacementLambda(ArrayList arrayList, ArrayList list, int i) {
        this.kind = i;
        this.items = arrayList;
        this.overflowItems = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = this.overflowItems;
        ArrayList arrayList = this.items;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (i) {
            case 0:
                return OverflowMeasurePolicy.a(arrayList, list, placementScope);
            default:
                return OverflowMeasurePolicy.b(arrayList, list, placementScope);
        }
    }
}
