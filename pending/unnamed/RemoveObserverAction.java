/*
 * Removes one observer from a shared registry when run. It calls the registry's onEmpty hook only
 * when this removal is the one that empties it.
 */
package unnamed;

public final class RemoveObserverAction extends LambdaBase implements Function0 {
    public final ObserverHolder holder;
    public final ObserverEntry observer;

    public RemoveObserverAction(ObserverHolder holder, ObserverEntry entry) {
        super(0);
        this.holder = holder;
        this.observer = entry;
    }

    @Override
    public final Object invoke() {
        ObserverRegistry registry = this.holder.registry;
        ObserverEntry observer = this.observer;
        synchronized (registry.lock) {
            // Because of the short-circuit, onEmpty runs only if this call actually removed the
            // entry and the list is now empty. Running it again, or running it for an entry
            // already gone, never triggers onEmpty twice. The check and the removal share the
            // lock.
            if (registry.observers.remove(observer) && registry.observers.isEmpty()) {
                registry.onEmpty();
            }
        }
        return Unit.INSTANCE;
    }
}
