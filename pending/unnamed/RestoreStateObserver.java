/*
 * Ties one key in a restore registry to a lifecycle. On start it registers the key's restorer and
 * consumer and delivers any value waiting for it. On stop it drops the registration, and on
 * destroy it unregisters the key through the registry.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class RestoreStateObserver implements StateChangeListener {
    public final RestoreRegistry registry;
    public final String key;
    public final ValueListener consumer;
    public final ValueRestorer restorer;

    public RestoreStateObserver(RestoreRegistry registry, String str, ValueListener valueListener, ValueRestorer valueRestorer) {
        this.registry = registry;
        this.key = str;
        this.consumer = valueListener;
        this.restorer = valueRestorer;
    }

    @Override
    public final void onStateChanged(LifecycleEvent lifecycleEvent, LifecycleState lifecycleState) {
        boolean zEquals = LifecycleState.ON_START.equals(lifecycleState);
        String str = this.key;
        RestoreRegistry registry = this.registry;
        if (zEquals) {
            HashMap map = registry.entries;
            Bundle bundle = registry.savedState;
            HashMap pendingValues = registry.pendingValues;
            ValueRestorer valueRestorer;
            ValueListener valueListener;
            map.put(str, new RegisteredEntry(valueRestorer = this.restorer, valueListener = this.consumer));
            // A pending value is removed before delivery, so it reaches the consumer once.
            if (pendingValues.containsKey(str)) {
                Object remove = pendingValues.get(str);
                pendingValues.remove(str);
                valueListener.onValue(remove);
            }
            // A saved entry is also taken out of the bundle and passed through the restorer with
            // its version. The consumer can therefore receive two values in one start, the pending
            // one first.
            SavedEntry savedEntry = (SavedEntry) bundle.getParcelable(str);
            if (savedEntry != null) {
                bundle.remove(str);
                valueListener.onValue(valueRestorer.restore(savedEntry.data, savedEntry.version));
                return;
            }
            return;
        }
        if (!LifecycleState.ON_STOP.equals(lifecycleState)) {
            if (LifecycleState.ON_DESTROY.equals(lifecycleState)) {
                registry.unregister(str);
                return;
            }
            return;
        }
        // Stop removes only the registration; pending values and saved state stay for the next
        // start.
        registry.entries.remove(str);
    }
}
