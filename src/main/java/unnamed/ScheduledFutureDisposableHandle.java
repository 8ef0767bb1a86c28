/*
 * Lets a scheduled task be discarded through Disposable by cancelling its future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureDisposableHandle implements Disposable {
    public final ScheduledFuture future;

    public ScheduledFutureDisposableHandle(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        // Passing false leaves a run already in progress uninterrupted and prevents only runs not
        // yet started.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }
}
