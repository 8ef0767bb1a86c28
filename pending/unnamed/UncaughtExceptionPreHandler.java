/*
 * A context element under ExceptionHandlerKey.KEY that, only on API 26 and 27, passes each
 * exception to the handler returned by Thread's getUncaughtExceptionPreHandler, found by
 * reflection. The lookup runs once and its Method or null is cached in _preHandler, and any
 * throwable raised on the way is rethrown unchanged.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionPreHandler extends ContextElementBase implements ServiceProvider {
    /**
     * Holding this itself means no lookup has run yet. Afterwards the field holds the Method or
     * null, so a failed lookup is never retried, and volatile makes the cached result visible to
     * every thread.
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionPreHandler() {
        super(ExceptionHandlerKey.KEY);
    }

    @Override
    public final void handleException(CancelHandler cancelHandler, Throwable exception) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (26 <= sdk && sdk < 28) {
                Method method;
                Object cached = this._preHandler;
                if (cached != this) {
                    method = (Method) cached;
                } else {
                    try {
                        method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                        // A method that is not both public and static counts as absent, because it
                        // is later invoked with a null receiver.
                        if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                            method = null;
                        }
                    } catch (Throwable lookupError) {
                        method = null;
                    }
                    this._preHandler = method;
                }
                Object preHandler = method != null ? method.invoke(null, new Object[0]) : null;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            // Failures from reflection, from invoke or from the pre-handler itself leave through
            // sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
