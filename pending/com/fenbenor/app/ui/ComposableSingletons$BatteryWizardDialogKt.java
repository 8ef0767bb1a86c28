/*
 * Holds one composable lambda, built once at class initialization with group key -1793827649 and
 * tracking off around BatteryWizardLambda(0), and returns that same instance from its getter typed
 * as oh0.
 */
package com.fenbenor.app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.oh0;
import unnamed.BatteryWizardLambda;

public final class ComposableSingletons$BatteryWizardDialogKt {
    public static final ComposableSingletons$BatteryWizardDialogKt INSTANCE = new ComposableSingletons$BatteryWizardDialogKt();
    public static final ComposableLambda batteryWizardDialogLambda1 = ComposableLambdaKt.composableLambdaInstance(-1793827649, false, new BatteryWizardLambda(0));

    public final oh0 getLambda$_1793827649$app() {
        return batteryWizardDialogLambda1;
    }
}
