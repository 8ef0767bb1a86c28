/*
 * Wraps the platform back-invocation API behind untyped parameters: createCallback adapts a
 * Function0Action into an OnBackInvokedCallback, and the register and unregister methods cast
 * their Object arguments to the dispatcher and callback types before delegating.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {
    public static final BackCallbackHelper INSTANCE = new BackCallbackHelper();

    public final OnBackInvokedCallback createCallback(Function0Action function0Action) {
        function0Action.getClass();
        return new ActionBackCallback(function0Action, 2);
    }

    public final void registerCallback(Object obj, int i, Object obj2) {
        // The getClass calls throw NullPointerException on null before any cast, and a wrong type
        // fails afterwards with ClassCastException.
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(i, (OnBackInvokedCallback) obj2);
    }

    public final void unregisterCallback(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
