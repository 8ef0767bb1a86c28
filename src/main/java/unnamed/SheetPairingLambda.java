/*
 * Decides what one tap does from the current pairing state. A Pairing or ServiceFound state stops
 * discovery through WirelessDebuggingManager. Otherwise the two captured booleans and the
 * requestedState flag choose between starting discovery, with true or false, and asking for the
 * notification permission. The only constructor sets caseIndex to 1, and invoke handles every
 * index the same way.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fenbenor.app.adb.WirelessDebuggingManager;

/**
 * Zero-argument action that toggles wireless pairing discovery.
 */
public final class SheetPairingLambda implements Function0<Unit> {
    public final int caseIndex;
    public final Object firstCapture;
    public final boolean firstBoolean;
    public final boolean secondBoolean;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Captures are cast back in invoke, so thirdCapture must hold a State of PairingState and
     * fourthCapture a MutableState of Boolean.
     */
    public SheetPairingLambda(Context context, boolean firstBoolean, boolean secondBoolean, ActivityResultLauncher<String> permissionLauncher, State<WirelessDebuggingManager.PairingState> pairingState, MutableState<Boolean> requestedState) {
        this.caseIndex = 1;
        this.firstCapture = context;
        this.firstBoolean = firstBoolean;
        this.secondBoolean = secondBoolean;
        this.secondCapture = permissionLauncher;
        this.thirdCapture = pairingState;
        this.fourthCapture = requestedState;
    }

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            default:
                Context context = (Context) this.firstCapture;
                // The pairing state is read once for each instanceof test, so a change between the
                // two reads is seen only by the second test.
                if (!(((WirelessDebuggingManager.PairingState) ((State) this.thirdCapture).getValue()) instanceof WirelessDebuggingManager.PairingState.Pairing) && !(((WirelessDebuggingManager.PairingState) ((State) this.thirdCapture).getValue()) instanceof WirelessDebuggingManager.PairingState.ServiceFound)) {
                    if (this.firstBoolean) {
                        ((MutableState) this.fourthCapture).setValue(false);
                        WirelessDebuggingManager manager = WirelessDebuggingManager.INSTANCE;
                        manager.startPairingDiscovery(context, true);
                    } else if (!this.secondBoolean && !((Boolean) ((MutableState) this.fourthCapture).getValue()).booleanValue()) {
                        ((ActivityResultLauncher<String>) this.secondCapture).launch("android.permission.POST_NOTIFICATIONS");
                    } else {
                        ((MutableState) this.fourthCapture).setValue(true);
                        WirelessDebuggingManager manager2 = WirelessDebuggingManager.INSTANCE;
                        manager2.startPairingDiscovery(context, false);
                    }
                } else {
                    WirelessDebuggingManager manager3 = WirelessDebuggingManager.INSTANCE;
                    manager3.stopPairingDiscovery(context);
                }
                return Unit.INSTANCE;
        }
    }
}
