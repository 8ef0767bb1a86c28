package unnamed;

import java.io.Closeable;

/**
 * Being AutoCloseable, instances can be used in try-with-resources.
 */
public abstract class CloseableResource extends CoroutineDispatcherBase implements Closeable, AutoCloseable {
    // Touches the base class key so it is initialized with this class.
    static {
        CoroutineDispatcherBase.Key.getClass();
    }
}
