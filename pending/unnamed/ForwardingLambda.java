/*
 * Binds a target, an integer and a payload so that a later one-argument call can complete a
 * four-argument static call. The kind field chooses among four destinations. Each destination
 * receives the target, the extra integer and the payload cast to its own types, plus the call's
 * argument.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.modifiers.TextStyleProviderNodeKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.text.TextStyle;

public final class ForwardingLambda implements Function1 {

    /**
     * Values 0, 1 and 2 select a specific destination. Every other value falls to the text style
     * branch.
     */
    public final int kind;
    public final Object target;
    public final int extra;
    public final Object payload;

    public ForwardingLambda(Object target, int extra, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // The fields are read once into locals. Each branch then casts them as its destination
        // expects, and a mismatched kind shows up as a ClassCastException.
        Object o = payload;
        int e = extra;
        Object t = target;
        switch (kind) {
            case 0:
                return LazyListState$prefetchScope$1.a((Function1) t, e, (LazyListMeasureResult) o, (LazyLayoutPrefetchState.PrefetchResultScope) arg);
            case 1:
                return RecomposeScopeImpl.a((RecomposeScopeImpl) t, e, (ScopeBlock) o, (Composition) arg);
            case 2:
                return ScrollNode.b((ScrollNode) t, e, (Placeable) o, (Placeable.PlacementScope) arg);
            default:
                // This branch also handles kinds above 2 and negative kinds.
                return TextStyleProviderNodeKt.a((BorderShapeProvider) t, e, (TextStyle) o, (TraversableNode) arg);
        }
    }
}
