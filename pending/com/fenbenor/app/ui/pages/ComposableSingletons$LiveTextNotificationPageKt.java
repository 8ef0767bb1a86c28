/*
 * Keeps three composable lambdas as static singletons, built once at class load from
 * ComposeLambdaDispatcher with indices 20, 21 and 22, and returns each one through its own getter.
 */
package com.fenbenor.app.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import unnamed.ComposeLambdaDispatcher;

public final class ComposableSingletons$LiveTextNotificationPageKt {
    public static final ComposableSingletons$LiveTextNotificationPageKt INSTANCE = new ComposableSingletons$LiveTextNotificationPageKt();
    /**
     * The first argument is the key Compose uses to identify this lambda's group, and false makes
     * it untracked. Each getter name repeats its lambda's key, with an underscore in place of the
     * minus sign.
     */
    public static final ComposableLambda liveTextNotificationLambda1 = ComposableLambdaKt.composableLambdaInstance(-1620416080, false, new ComposeLambdaDispatcher(20));
    public static final ComposableLambda liveTextNotificationLambda2 = ComposableLambdaKt.composableLambdaInstance(-739959035, false, new ComposeLambdaDispatcher(21));
    public static final ComposableLambda liveTextNotificationLambda3 = ComposableLambdaKt.composableLambdaInstance(353157874, false, new ComposeLambdaDispatcher(22));

    public final Function2 getLambda$_1620416080$app() {
        return liveTextNotificationLambda1;
    }

    public final Function2 getLambda$_739959035$app() {
        return liveTextNotificationLambda2;
    }

    public final Function2 getLambda$353157874$app() {
        return liveTextNotificationLambda3;
    }
}
