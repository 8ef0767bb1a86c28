package unnamed;

public final class DelegatingAction implements hh0 {
    public final int caseIndex;
    public final hh0 action;

    public DelegatingAction(int caseIndex, hh0 action) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every index does the same thing: run action, drop its result, return qz1.a.
        switch (this.caseIndex) {
            case 0:
                this.action.invoke();
                return qz1.a;
            case 1:
                this.action.invoke();
                return qz1.a;
            case 2:
                this.action.invoke();
                return qz1.a;
            default:
                this.action.invoke();
                return qz1.a;
        }
    }
}
