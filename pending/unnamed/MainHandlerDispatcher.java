/*
 * Extends jy1 with a four-thread worker pool whose threads come from an i40 factory, a lock object
 * and a volatile main handler field. createHandler builds a Handler for a given Looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandlerDispatcher extends jy1 {
    public final ExecutorService workerPool =
            Executors.newFixedThreadPool(4, new i40());

    public final Object lock = new Object();

    /**
     * Volatile, so a handler written by one thread is seen by the others.
     */
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // From API 28 u4.a builds the handler. Below that, the hidden (Looper, Callback, boolean)
        // constructor is tried by reflection with async set true, and any reflection failure falls
        // back to a plain Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            return u4.a(looper);
        }
        try {
            Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(
                    Looper.class,
                    Handler.Callback.class,
                    boolean.class
            );
            return ctor.newInstance(looper, null, true);
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        }
        return new Handler(looper);
    }
}
