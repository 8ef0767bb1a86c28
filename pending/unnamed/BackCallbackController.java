/*
 * Pairs a back-event channel with a coroutine launched in the given scope, built from the callback
 * and this controller. cancelBack tears both down, so an instance cannot be reused afterwards.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class BackCallbackController {
    public final boolean backEnabled;
    public final ChannelCore backEvents;
    public final CollectorJob collectorJob;

    public BackCallbackController(CoroutineScope coroutineScope, boolean enabled, Function2 callback) {
        this.backEnabled = enabled;
        this.backEvents = KotlinInternals.createChannel(-2, 4, BufferOverflow.SUSPEND);
        this.collectorJob = BuildersKt.launch(coroutineScope, null, null, new ActionSuspendLambda(callback, this, null, 6), 3);
    }

    public final void cancelBack() {
        CancellationException cancellationException = new CancellationException("onBack cancelled");
        // The channel is cancelled before the job and is the only one given the "onBack cancelled"
        // cause.
        this.backEvents.cancel(cancellationException, true);
        this.collectorJob.cancel(null);
    }
}
