/*
 * Picks one s40 at class load and keeps it in defaultDelay, based on the
 * kotlinx.coroutines.main.delay system property.
 */
package unnamed;

public abstract class MainDispatchers {
    public static final s40 defaultDelay;

    static {
        String str;
        s40 mainCoroutineDispatcher;
        // read only for its class initialization
        int i = ms1.a;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            str = null;
        }
        // A missing or unreadable property, or one that does not parse as true, selects i30.k.
        // Only true tries hx0.a, and a null there falls back to i30.k.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            mainCoroutineDispatcher = i30.k;
        } else {
            y30 defaultPolicy = b60.a;
            wi0 callbackHolder = hx0.a;
            mainCoroutineDispatcher = callbackHolder;
            wi0 mainCoroutineDispatcher2 = callbackHolder.f;
            if (mainCoroutineDispatcher == null) {
                mainCoroutineDispatcher = i30.k;
            }
        }
        defaultDelay = mainCoroutineDispatcher;
    }
}
