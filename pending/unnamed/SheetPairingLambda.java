package unnamed;

import android.content.Context;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.fenbenor.app.adb.WirelessDebuggingManager;

/**
 * Zero-argument action with two variants. Case 0 forwards to SheetDefaultsKt.c, and case 1 toggles
 * wireless pairing discovery.
 */
public final class SheetPairingLambda implements hh0 {
    public final int caseIndex;
    public final Object firstCapture;
    public final boolean firstBoolean;
    public final boolean secondBoolean;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    public SheetPairingLambda(boolean firstBoolean, hh0 firstAction, hh0 secondAction, SheetValue sheetValue, ih0 valueCheck, boolean secondBoolean) {
        this.caseIndex = 0;
        this.firstBoolean = firstBoolean;
        this.firstCapture = firstAction;
        this.secondCapture = secondAction;
        this.thirdCapture = sheetValue;
        this.fourthCapture = valueCheck;
        this.secondBoolean = secondBoolean;
    }

    public SheetPairingLambda(Context context, boolean firstBoolean, boolean secondBoolean, ix0 permissionLauncher, State<WirelessDebuggingManager.PairingState> pairingState, MutableState<Boolean> requestedState) {
        this.caseIndex = 1;
        this.firstCapture = context;
        this.firstBoolean = firstBoolean;
        this.secondBoolean = secondBoolean;
        this.secondCapture = permissionLauncher;
        this.thirdCapture = pairingState;
        this.fourthCapture = requestedState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The stored values are passed in a different order than the constructor takes
                // them. valueCheck comes before secondBoolean, and sheetValue goes last.
                return SheetDefaultsKt.c(this.firstBoolean, (hh0) this.firstCapture, (hh0) this.secondCapture, (ih0) this.fourthCapture, this.secondBoolean, (SheetValue) this.thirdCapture);
            default:
                Context context = (Context) this.firstCapture;
                // While pairing is underway or a service has been found, invoking the action stops
                // discovery instead of starting it. The state is read twice.
                if (!(((WirelessDebuggingManager.PairingState) ((State) this.thirdCapture).getValue()) instanceof WirelessDebuggingManager.PairingState.Pairing) && !(((WirelessDebuggingManager.PairingState) ((State) this.thirdCapture).getValue()) instanceof WirelessDebuggingManager.PairingState.ServiceFound)) {
                    // firstBoolean clears the requested flag and starts discovery with true.
                    // Otherwise, if secondBoolean is false and nothing has been requested yet, the
                    // call only asks for the notification permission and discovery does not start.
                    // In all other cases the flag is set and discovery starts with false.
                    if (this.firstBoolean) {
                        ((MutableState) this.fourthCapture).setValue(false);
                        WirelessDebuggingManager manager = WirelessDebuggingManager.INSTANCE;
                        manager.startPairingDiscovery(context, true);
                    } else if (!this.secondBoolean && !((Boolean) ((MutableState) this.fourthCapture).getValue()).booleanValue()) {
                        ((ix0) this.secondCapture).a("android.permission.POST_NOTIFICATIONS");
                    } else {
                        ((MutableState) this.fourthCapture).setValue(true);
                        WirelessDebuggingManager manager2 = WirelessDebuggingManager.INSTANCE;
                        manager2.startPairingDiscovery(context, false);
                    }
                } else {
                    WirelessDebuggingManager manager3 = WirelessDebuggingManager.INSTANCE;
                    manager3.stopPairingDiscovery(context);
                }
                return qz1.a;
        }
    }
}
