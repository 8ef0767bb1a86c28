/*
 * Packs two functions and a kind into one Function1. invoke passes both functions plus its
 * argument to the helper that kind selects.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;
import androidx.compose.ui.node.TraversableNode;

public final class FunctionDispatcher implements Function1 { public final int kind;
    public final Function1 first, second;
    public FunctionDispatcher(int kind, Function1 first, Function1 second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value)
    { switch(kind) {
            // Any kind other than 0, 1 or 2 lands here and needs a TraversableNode argument;
            // anything else makes the cast throw ClassCastException.
            default:
                return TextContextMenuModifierKt.a(first, second, (TraversableNode)value);
            case 0:
                return SnapshotKt.c(first, second, value);
            case 1:
               return SnapshotKt.d(first, second, value);
            case 2:
                return SnapshotObserverKt.b(first, second, value);
        }
    }
}
