/*
 * Extends ScopedJob, passing both handles to it, but isHandled returns false for every throwable.
 */
package unnamed;

public final class UnhandledExceptionFilter extends ScopedJob {
    public UnhandledExceptionFilter(ContinuationHandle continuation, CancelHandler cancelHandler) {
        super(continuation, cancelHandler);
    }

    @Override
    public final boolean isHandled(Throwable th) {
        return false;
    }
}
