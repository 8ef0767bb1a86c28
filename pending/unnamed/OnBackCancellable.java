/*
 * Undoes the registration of one c61 back callback with an l61 dispatcher when cancel is called.
 */
package unnamed;

public final class OnBackCancellable implements lp {
    public final c61 callback;
    public final l61 dispatcher;

    public OnBackCancellable(l61 dispatcher, c61 backCallback) {
        this.dispatcher = dispatcher;
        this.callback = backCallback;
    }

    @Override
    public final void cancel() {
        l61 resettableTarget = this.dispatcher;
        resettableTarget.b.remove(this.callback);
        // If this callback is the one held in c, it first gets handleOnBackCancelled and c is
        // cleared, so the dispatcher no longer points at a removed callback.
        if (ho0.c(resettableTarget.c, this.callback)) {
            this.callback.handleOnBackCancelled();
            resettableTarget.c = null;
        }
        this.callback.removeCancellable(this);
        // The enabled-changed callback runs once more before it is cleared.
        hh0 enabledCallback = this.callback.getEnabledChangedCallback$activity_release();
        if (enabledCallback != null) {
            enabledCallback.invoke();
        }
        this.callback.setEnabledChangedCallback$activity_release(null);
    }
}
