/*
 * Maps the dialog's activation choice to the stored preference method. INDEPENDENT becomes
 * WIRELESS_DEBUG; any other constant throws NoWhenBranchMatchedException, and a null argument
 * fails at the switch.
 */
package com.fenbenor.app.ui.dialogs;

import com.fenbenor.app.ActivationPreference;

import kotlin.NoWhenBranchMatchedException;

public final class ActivationMethodKt {
    public static final ActivationPreference.Method toPreferenceMethod(ActivationMethod activationMethod) {
        switch (activationMethod) {
            case INDEPENDENT:
                return ActivationPreference.Method.WIRELESS_DEBUG;
            case SHIZUKU:
                return ActivationPreference.Method.SHIZUKU;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
