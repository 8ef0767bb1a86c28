package unnamed;

/**
 * Receives a lifecycle event together with a lifecycle state in a single call.
 */
public interface StateChangeListener extends LifecycleObserver {
    void onStateChanged(
        LifecycleEvent lifecycleEvent,
        LifecycleState lifecycleState
    );
}
