/*
 * Wraps an upstream oc0 and collects it through an i60 that receives this flow, a fresh td1 holder
 * and the downstream collector.
 */
package unnamed;

public final class DistinctChangeFlow implements oc0 {
    public final mh0 sideEffect;
    public final oc0 upstream;
    public final ih0 transform;

    public DistinctChangeFlow(oc0 collectorSource, ih0 block, mh0 function2) {
        this.upstream = collectorSource;
        this.transform = block;
        this.sideEffect = function2;
    }

    @Override
    public final Object collect(qc0 flowCollector, yy continuation) {
        td1 valueHolder = new td1();
        valueHolder.c = e30.o;
        Object collect = this.upstream.collect(new i60(this, valueHolder, flowCollector), continuation);
        // A suspended upstream collection is passed straight back, and otherwise the finished
        // result qz1.a is returned.
        if (collect == g00.COROUTINE_SUSPENDED) {
            return collect;
        }
        return qz1.a;
    }
}
