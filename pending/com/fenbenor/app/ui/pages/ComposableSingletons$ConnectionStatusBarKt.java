/*
 * Holds a single composable lambda, built once at class load and returned through a getter typed
 * as Function3, the arity for content that takes one parameter plus the Composer and the change
 * flags.
 */
package com.fenbenor.app.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

import unnamed.ComposeLambdaSwitch;

public final class ComposableSingletons$ConnectionStatusBarKt {
    public static final ComposableSingletons$ConnectionStatusBarKt INSTANCE = new ComposableSingletons$ConnectionStatusBarKt();
    public static final ComposableLambda connectionStatusBarLambda = ComposableLambdaKt.composableLambdaInstance(2069371132, false, new ComposeLambdaSwitch(10));

    public final Function3 getLambda$2069371132$app() {
        return connectionStatusBarLambda;
    }
}
