/*
 * One-argument function bound to an InsetsConsumingModifierNode: it casts its argument to
 * TraversableNode and passes the node and that argument to a static method of the node class.
 */
package unnamed;

import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.ui.node.TraversableNode;

public final class InsetsConsumerFunction implements ih0 {
    public final InsetsConsumingModifierNode node;
    public final int caseIndex;

    public InsetsConsumerFunction(InsetsConsumingModifierNode node, int caseIndex) {
        this.caseIndex = caseIndex;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        // caseIndex 0 selects c; every other value, negative included, falls through to b.
        switch (this.caseIndex) {
            case 0:
                return InsetsConsumingModifierNode.c(this.node, (TraversableNode) obj);
            default:
                return InsetsConsumingModifierNode.b(this.node, (TraversableNode) obj);
        }
    }
}
