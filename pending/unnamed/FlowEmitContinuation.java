/*
 * Continuation that holds the suspended state of the collector's emit call: two saved slots, the
 * resume result and a label. invokeSuspend stores the result and calls emit again with itself.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationImpl {
    public PredicateFilterCollector L$0;
    public Object result;
    public int label;
    public Object L$1;
    public final PredicateFilterCollector this$0;

    public FlowEmitContinuation(PredicateFilterCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed so emit() continues from its saved state.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
