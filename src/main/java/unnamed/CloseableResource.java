package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * Being AutoCloseable, instances can be used in try-with-resources.
 */
public abstract class CloseableResource extends ExecutorCoroutineDispatcher implements Closeable, AutoCloseable {
    // Touches the base class key so it is initialized with this class.
    static {
        ExecutorCoroutineDispatcher.Key.getClass();
    }
}
