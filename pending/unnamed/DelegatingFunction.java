/*
 * Adapts one wrapped Function1 to many call sites: invoke passes the wrapped function and its
 * argument to a fixed helper picked by selector.
 */
package unnamed;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.GestureConnection;
import androidx.compose.foundation.GestureNodeKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.TestModifierUpdaterKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.platform.InspectorInfo;

import java.util.List;

public final class DelegatingFunction implements Function1 {
    /**
     * Fixed at construction. Values 0 through 15 pick a specific case, and any other value,
     * including a negative one, reaches the final helper.
     */
    public final int selector;
    /**
     * Handed unchanged to every helper; it is never called directly in this class.
     */
    public final Function1 function;

    public DelegatingFunction(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Except in case 0, the argument is cast to the type the chosen helper takes, so an
        // argument of another type raises ClassCastException before the helper runs.
        switch (this.selector) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).g(this.function, obj);
            case 1:
                return CacheDrawScope.a(this.function, (ContentDrawScope) obj);
            case 2:
                return DraggableKt.a(this.function, (GestureConnection) obj);
            case 3:
                return ((DrawerState.Companion) null).a(this.function, (DrawerValue) obj);
            case 4:
                return FocusPropertiesKt.a(this.function, (FocusEnterExitScope) obj);
            case 5:
                return GestureNodeKt.a(this.function, (TraversableNode) obj);
            case 6:
                // Cases 5 and 6, 8 and 9, and 10 and 11 take the same argument type but call
                // different helpers, so the selector alone decides between them.
                return GestureNodeKt.b(this.function, (TraversableNode) obj);
            case 7:
                return MapSaverKt.a(this.function, (List) obj);
            case 8:
                return OffsetKt.b(this.function, (InspectorInfo) obj);
            case 9:
                return OffsetKt.d(this.function, (InspectorInfo) obj);
            case 10:
                return SearchBarDefaults.b(this.function, (FocusState) obj);
            case 11:
                return SearchBarDefaults.l(this.function, (FocusState) obj);
            case 12:
                return SliderKt.j(this.function, (SliderRange) obj);
            case 13:
                return SnapshotKt.b(this.function, (SnapshotIdSet) obj);
            case 14:
                return SuspendAnimationKt.e(this.function, (Long) obj);
            case 15:
                return ((SwipeToDismissBoxState.Companion) null).c(this.function, (SwipeToDismissBoxValue) obj);
            default:
                return TestModifierUpdaterKt.b(this.function, (LayoutNode) obj);
        }
    }
}
