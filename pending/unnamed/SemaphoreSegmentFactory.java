/*
 * A singleton function reference to createSegment. invoke unboxes the first argument as a long id
 * and casts the second to the previous SemaphoreSegment. It then returns a new segment linked to
 * that previous one, built with 0 as its third argument.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReferenceBase implements Function2 {
    public static final SemaphoreSegmentFactory instance = new SemaphoreSegmentFactory(2, SemaphoreSegmentSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) p1;
        int i = SemaphoreSegmentSupport.segmentSize;
        return new SemaphoreSegment(id, prev, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
