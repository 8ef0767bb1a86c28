/*
 * Adapts a Function0 for callers that expect Unit. The wrapped action runs on every invoke, and
 * any exception it throws passes straight through.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int caseIndex;
    public final Function0 action;

    /**
     * caseIndex is stored as given. Any int, negative included, is accepted because the switch
     * ends in default.
     */
    public DelegatingAction(int caseIndex, Function0 action) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every index does the same thing: run action, drop its result, return Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
