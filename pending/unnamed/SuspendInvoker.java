/*
 * Runs a two-argument block once, as a resumable step machine driven by label.
 */
package unnamed;

public final class SuspendInvoker extends SuspendLambdaBase { public final Function2 block;
    public int label;
    public final Continuation scope;
    public SuspendInvoker(Continuation completion, Continuation scope, Function2 block)
    {
        super(completion);
        this.block = block;
        this.scope = scope;
    }
    @Override
    public final Object invokeSuspend(Object o)
    {
        switch(label) {
            case 0:
                // label advances before throwOnFailure, so even a failed resume leaves the machine
                // in its next state.
                label = 1;
                ResultKt.throwOnFailure(o);
                ActivityIntentUtil.checkArity(2, block);
                // The block's return value, which may be the suspension marker, is returned as is.
                // A later resume enters case 1 and returns the resumed value.
                return block.invoke(scope, this);
            case 1:
                label = 2;
                ResultKt.throwOnFailure(o);
                return o;
          case 2:
                break;
        }
        Intrinsics.throwIllegalState("This coroutine had already completed");
  return null;
  }
}
