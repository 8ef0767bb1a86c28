/*
 * Receives lifecycle state changes and sends them to a handler chosen by the kind fixed at
 * construction, using the stored target. Kinds 0, 2 and 4 delegate to library functions. Kind 1
 * releases a bound resource on destroy, and kind 3 records whether the target is between start and
 * stop. Any other kind refreshes the wireless debugging status for a context on each resume.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.navigation.NavController;

import com.fenbenor.app.adb.WirelessDebuggingManager;

public final class LifecycleObserverAdapter implements StateChangeListener {
    public final int kind;
    /**
     * Its expected type depends on kind. If the target does not match the cast in that kind's
     * branch, a ClassCastException is thrown on the first state change.
     */
    public final Object target;

    public LifecycleObserverAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleEvent lifecycleEvent, LifecycleState lifecycleState) {
        switch (this.kind) {
            case 0:
                AccessibilityServiceStateProvider_androidKt.f((UnaryFunction) this.target, lifecycleEvent, lifecycleState);
                break;
            case 1:
                LifecycleBoundResource resource = (LifecycleBoundResource) this.target;
                // This acts as a null check, so a null resource fails even for states other than
                // destroy.
                resource.getClass();
                if (lifecycleState == LifecycleState.ON_DESTROY) {
                    resource.release();
                    break;
                }
                break;
            case 2:
                NavController.a((NavController) this.target, lifecycleEvent, lifecycleState);
                break;
            case 3:
                StartTracker tracker = (StartTracker) this.target;
                // Sets started to true on start and false on stop; every other state leaves it
                // unchanged.
                if (lifecycleState == LifecycleState.ON_START) {
                    tracker.started = true;
                    break;
                } else if (lifecycleState == LifecycleState.ON_STOP) {
                    tracker.started = false;
                    break;
                }
                break;
            case 4:
                ViewCompositionStrategy_androidKt.b((AbstractComposeView) this.target, lifecycleEvent, lifecycleState);
                break;
            default:
                Context context = (Context) this.target;
                if (lifecycleState == LifecycleState.ON_RESUME) {
                    WirelessDebuggingManager.INSTANCE.refreshStatus(context);
                    break;
                }
                break;
        }
    }
}
