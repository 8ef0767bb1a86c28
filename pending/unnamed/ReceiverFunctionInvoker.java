/*
 * Function reference that, when invoked with no arguments, calls reset on its bound receiver and
 * returns the unit value. Both kind values do exactly the same thing.
 */
package unnamed;

public final class ReceiverFunctionInvoker extends xh0 implements hh0 {
    public final int kind;

    public ReceiverFunctionInvoker(int arity, Object target, Class owner, String name, String signature, int flags, int kind) {
        super(arity, target, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        qz1 unit = qz1.a;
        switch (this.kind) {
            case 0:
                ((ResettableTarget) this.receiver).reset();
                break;
            default:
                ((ResettableTarget) this.receiver).reset();
                break;
        }
        return unit;
    }
}
