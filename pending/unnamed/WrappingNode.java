/*
 * Adds nothing beyond passing its ConstraintWidgetState to the StateWrapper constructor.
 */
package unnamed;

public final class WrappingNode extends StateWrapper {
    public WrappingNode(ConstraintWidgetState wrapper) {
        super(wrapper);
    }
}
