/*
 * Groups observer methods by the lifecycle state they react to, and calls them reflectively on an
 * observer. The constructor inverts the given method-to-state map into a state-to-list-of-methods
 * map. dispatchObservers receives one of those lists, together with the event and state to pass
 * along and the observer to call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CallbackInfo {
    public final HashMap methodEvents;
    public final HashMap eventMethods;

    public CallbackInfo(HashMap methodEvents) {
        this.methodEvents = methodEvents;
        // The original map is kept as methodEvents, so both directions of lookup stay available
        // after construction.
        this.eventMethods = new HashMap();

        // Each method is added once, to the list for its own state. The order within a list
        // follows the HashMap's iteration order, not the order the methods were declared.
        for (Map.Entry entry : (Set<Map.Entry>) methodEvents.entrySet()) {
            LifecycleState state = (LifecycleState) entry.getValue();
            List methods = (List) this.eventMethods.get(state);
            if (methods == null) {
                methods = new ArrayList();
                this.eventMethods.put(state, methods);
            }

            methods.add((ObserverMethodInfo) entry.getKey());
        }

    }

    /**
     * Calls the methods from the end of the list to the start. A null list does nothing. The first
     * failure throws at once, so methods earlier in the list are not called.
     */
    public static void dispatchObservers(List methods, LifecycleEvent event, LifecycleState state, LifecycleObserver observer) {
        if (methods != null) {
            // Walk the handlers from last to first
            for (int index = methods.size() - 1; index >= 0; --index) {
                ObserverMethodInfo info = (ObserverMethodInfo) methods.get(index);

                try {
                    // callType picks the argument list. 0 calls with no arguments, 1 passes the
                    // event, and 2 passes the event and the state. Any other value calls nothing
                    // for that method.
                    int callType = info.callType;
                    if (callType != 0) {
                        if (callType != 1) {
                            if (callType == 2) {
                                info.method.invoke(observer, event, state);
                            }
                        } else {
                            info.method.invoke(observer, event);
                        }
                    } else {
                        info.method.invoke(observer);
                    }
                } catch (InvocationTargetException e) {
                    AppLog.logError("Failed to call observer method", e.getCause());
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e) {
                    AppLog.logException(e);
                    throw new RuntimeException(e);
                }
            }

        }
    }
}
