/*
 * Builds four composable lambdas once, at class initialization, and exposes each through a getter
 * named after its group key. The first wraps a ComposeLambdaSwitch and its getter returns nh0. The
 * other three wrap ComposeLambdaDispatcher with arguments 15 to 17, and their getters return mh0.
 */
package com.fenbenor.app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ComposeLambdaSwitch;
import unnamed.mh0;
import unnamed.nh0;
import unnamed.ComposeLambdaDispatcher;

public final class ComposableSingletons$FreezeAppsDialogKt {
    public static final ComposableSingletons$FreezeAppsDialogKt INSTANCE = new ComposableSingletons$FreezeAppsDialogKt();
    public static final ComposableLambda freezeAppsDialogLambda1 = ComposableLambdaKt.composableLambdaInstance(1219005515, false, new ComposeLambdaSwitch(13));
    public static final ComposableLambda freezeAppsDialogLambda2 = ComposableLambdaKt.composableLambdaInstance(533247406, false, new ComposeLambdaDispatcher(15));
    public static final ComposableLambda freezeAppsDialogLambda3 = ComposableLambdaKt.composableLambdaInstance(1167546415, false, new ComposeLambdaDispatcher(16));
    public static final ComposableLambda freezeAppsDialogLambda4 = ComposableLambdaKt.composableLambdaInstance(1685471337, false, new ComposeLambdaDispatcher(17));

    /**
     * Reads a static final field, so every call returns the identical object and no
     * synchronization is needed.
     */
    public final nh0 getLambda$1219005515$app() {
        return freezeAppsDialogLambda1;
    }

    public final mh0 getLambda$533247406$app() {
        return freezeAppsDialogLambda2;
    }

    public final mh0 getLambda$1167546415$app() {
        return freezeAppsDialogLambda3;
    }

    public final mh0 getLambda$1685471337$app() {
        return freezeAppsDialogLambda4;
    }
}
