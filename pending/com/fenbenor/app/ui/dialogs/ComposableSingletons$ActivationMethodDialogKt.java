/*
 * Builds two ComposableLambda values once, when the class loads, each wrapping a singleton lambda
 * object under its own fixed integer key. It exposes them through public static fields and through
 * getters on the single INSTANCE, so every caller gets the same two objects rather than a new one
 * each time.
 */
package com.fenbenor.app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import i1.ActivationMethodLambda1;
import i1.ActivationMethodLambda2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ActivationMethodDialogKt {

    @NotNull
    public static final ComposableSingletons$ActivationMethodDialogKt INSTANCE = new ComposableSingletons$ActivationMethodDialogKt();

    @NotNull
    public static ComposableLambda lambda_1;

    @NotNull
    public static ComposableLambda lambda_2;

    static {
        ComposableLambda composableLambdaInstance;
        // The second argument is the tracked flag, which is false for both lambdas; each key is
        // distinct, so the two wrappers stay apart.
        composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(1912528793, false, ActivationMethodLambda1.INSTANCE);
        lambda_1 = composableLambdaInstance;
        lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1695273136, false, ActivationMethodLambda2.INSTANCE);
    }

    /**
     * A private constructor leaves INSTANCE as the only object of this class.
     */
    private ComposableSingletons$ActivationMethodDialogKt() {
    }

    @NotNull
    public final ComposableLambda getLambda_1$app_release() {
        return lambda_1;
    }

    @NotNull
    public final ComposableLambda getLambda_2$app_release() {
        return lambda_2;
    }
}
