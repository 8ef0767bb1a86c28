/*
 * Forwards a result or a failure to a wrapped callback and then shuts down the executor, however
 * the delegate returns.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownContinuation extends ResultCallback {
    public final ResultCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownContinuation(ResultCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override // unnamed.ResultCallback
    public final void resume(LoadedResult result) {
        // The finally block runs shutdown even when the delegate throws; the exception still
        // propagates afterwards.
        try {
            this.delegate.resume(result);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override // unnamed.ResultCallback
    public final void resumeWithException(Throwable exception) {
        try {
            this.delegate.resumeWithException(exception);
        } finally {
            this.executor.shutdown();
        }
    }
}
