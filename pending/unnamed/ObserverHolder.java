/*
 * Abstract base that keeps the registry given at construction. Subclasses supply the WorkSpec
 * test, the event test and count.
 */
package unnamed;

public abstract class ObserverHolder {
    public final ObserverRegistry registry;

    public ObserverHolder(ObserverRegistry registry) {
        this.registry = registry;
    }

    public abstract boolean isSpecMatch(WorkSpec workSpec);

    public abstract boolean isEventMatch(Object workSpecs);

    public abstract int count();
}
