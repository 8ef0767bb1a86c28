/*
 * Creates three composable lambdas once, when the class is initialized, and hands out the same
 * instances through getters. Each lambda is built with tracking off around a
 * ComposeLambdaDispatcher that gets its own integer, and each getter returns its field as mh0.
 */
package com.fenbenor.app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.mh0;
import unnamed.ComposeLambdaDispatcher;

public final class ComposableSingletons$AppPickerDialogKt {
    public static final ComposableSingletons$AppPickerDialogKt INSTANCE = new ComposableSingletons$AppPickerDialogKt();
    /**
     * The first argument is the lambda's group key. The getter for this field repeats the key in
     * its name, so callers find a lambda by its key, not by its field order.
     */
    public static final ComposableLambda appPickerDialogLambda1 = ComposableLambdaKt.composableLambdaInstance(981889828, false, new ComposeLambdaDispatcher(5));
    public static final ComposableLambda appPickerDialogLambda2 = ComposableLambdaKt.composableLambdaInstance(-1221547931, false, new ComposeLambdaDispatcher(6));
    public static final ComposableLambda appPickerDialogLambda3 = ComposableLambdaKt.composableLambdaInstance(1449005087, false, new ComposeLambdaDispatcher(7));

    public final mh0 getLambda$981889828$app() {
        return appPickerDialogLambda1;
    }

    public final mh0 getLambda$_1221547931$app() {
        return appPickerDialogLambda2;
    }

    public final mh0 getLambda$1449005087$app() {
        return appPickerDialogLambda3;
    }
}
