/*
 * Continuation base whose context is always DefaultDispatcher.emptyContext. The constructor fails
 * when given a continuation whose context is any other value.
 */
package unnamed;

/**
 * A base class for internal restricted suspension implementation.
 */
public abstract class RestrictedSuspendContinuation extends SuspendContinuationBase {

    public RestrictedSuspendContinuation(Continuation continuation) {
        super(continuation);
        // A null continuation skips the context check entirely.
        if (continuation != null && continuation.getContext() != DefaultDispatcher.emptyContext) {
            Intrinsics.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public CancelHandler getContext() {
        return DefaultDispatcher.emptyContext;
    }
}
