/*
 * Packs a Context and a MutableState into a one-argument callback whose kind chooses one of three
 * UI reactions. Kind 0 takes an activation method, saves it as the preferred method and starts
 * that method. Kind 1 takes a boolean and copies it into the state, the stored preference and,
 * when the context is a MainActivity, that activity's hidden-background state. Any other kind
 * takes a boolean, starts pairing discovery and sets the state to the opposite of the flag passed
 * to discovery. Every branch that returns gives Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ActivationPreference;
import com.fenbenor.app.MainActivity;
import com.fenbenor.app.adb.WirelessDebuggingManager;
import com.fenbenor.app.common.PreferencesManager;
import com.fenbenor.app.shizuku.ShizukuHelper;
import com.fenbenor.app.ui.dialogs.ActivationMethod;
import com.fenbenor.app.ui.dialogs.ActivationMethodKt;
import com.fenbenor.app.utils.ToastUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivationLambda implements Function1 {
    public final MutableState state;
    public final Context context;
    public final int kind;

    public ActivationLambda(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object method = null;
        Object activity = null;
        switch (i) {
            case 0:
                ActivationMethod activationMethod = (ActivationMethod) obj;
                // The preference is saved before the switch, so it persists even when the SHIZUKU
                // path only shows a toast or the default case throws.
                ActivationPreference.INSTANCE.savePreferredMethod(this.context, ActivationMethodKt.toPreferenceMethod(activationMethod));
                switch (activationMethod) {
                    case INDEPENDENT:
                        WirelessDebuggingManager.INSTANCE.init(this.context, true);
                        // For INDEPENDENT, the state turns true only after init has been called
                        // with true.
                        this.state.setValue(Boolean.TRUE);
                        break;
                    case SHIZUKU:
                        ShizukuHelper shizukuHelper = ShizukuHelper.INSTANCE;
                        // Permission is requested only when availability is reported; otherwise
                        // showPermissionError is called with the context and the label string.
                        if (shizukuHelper.isShizukuAvailable()) {
                            shizukuHelper.requestPermission();
                        } else {
                            ToastUtils.INSTANCE.showPermissionError(this.context, "Shizuku");
                        }
                        break;
                    // Any ActivationMethod value other than the two handled throws
                    // NoWhenBranchMatchedException, with the preference already stored.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                method = Unit.INSTANCE;
                return method;
            case 1:
                boolean booleanValue = (Boolean) obj;
                MutableState mutableState = this.state;
                // The state updates first, then the preference, so both change even when the
                // context is not a MainActivity and the activity step is skipped.
                mutableState.setValue(Boolean.valueOf(booleanValue));
                PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
                Context context = this.context;
                preferencesManager.setBackgroundHiddenEnabled(context, booleanValue);
                // Any other context type leaves activity null, and the activity call is skipped.
                if (context instanceof MainActivity) {
                    activity = (MainActivity) context;
                }
                if (activity != null) {
                    ((MainActivity) activity).applyBackgroundHiddenState(booleanValue);
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.state;
                // A true argument, or any device below API 33, sets the state to false and runs
                // discovery with true; for example, false on API 34 sets the state to true and
                // runs discovery with false. A null argument throws while unboxing.
                if ((Boolean) obj || Build.VERSION.SDK_INT < 33) {
                    mutableState2.setValue(Boolean.FALSE);
                    WirelessDebuggingManager.INSTANCE.startPairingDiscovery(this.context, true);
                } else {
                    mutableState2.setValue(Boolean.TRUE);
                    WirelessDebuggingManager.INSTANCE.startPairingDiscovery(this.context, false);
                }
                return Unit.INSTANCE;
        }
    }
}
