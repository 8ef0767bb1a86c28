/*
 * Fixed list of service providers, built once when the class loads; the list holds a single
 * UncaughtExceptionPreHandler.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {

    public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new UncaughtExceptionPreHandler()}).iterator();
        } catch (Throwable throwable) {
            // If building the provider fails, the cause is kept inside a
            // ServiceConfigurationError, so class initialization fails.
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        providers = SequenceOpsKt.toList(SequenceOpsKt.asSequence(iterator));
    }
}
