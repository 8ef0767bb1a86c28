package unnamed;

/**
 * Default execute hands the runnable to the implementer's ExecutorHolder executor; other
 * implementers fail the cast.
 */
public interface ExecutorDelegate {
    default void execute(Runnable runnable) {
        ((ExecutorHolder) this).executor.execute(runnable);
    }
}
