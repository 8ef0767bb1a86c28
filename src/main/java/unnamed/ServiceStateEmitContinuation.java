/*
 * The continuation frame for ServiceStateCollector.emit. invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ServiceStateCollector this$0;

    public ServiceStateEmitContinuation(ServiceStateCollector serviceStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = serviceStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
