/*
 * Wraps a node coordinator as a no-argument function. It calls NodeCoordinator.h when kind is 0
 * and NodeCoordinator.l for any other kind.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

public final class NodeCoordinatorGetter implements NullaryFunction {
    public final int kind;
    public final NodeCoordinator coordinator;

    public NodeCoordinatorGetter(NodeCoordinator nodeCoordinator, int i) {
        this.kind = i;
        this.coordinator = nodeCoordinator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NodeCoordinator.h(this.coordinator);
            default:
                return NodeCoordinator.l(this.coordinator);
        }
    }
}
