/*
 * A LifecycleObserver callback whose first argument is the LifecycleOwner and whose second is the
 * Lifecycle.Event, whatever the parameter names suggest.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface StateChangeListener extends LifecycleObserver {
    void onStateChanged(
        LifecycleOwner lifecycleEvent,
        Lifecycle.Event lifecycleState
    );
}
