/*
 * Keeps five composable lambdas as static singletons created at class load. Two are built from
 * ComposeLambdaDispatcher and three from ComposeLambdaSwitch, each with a small index. Each getter
 * returns one of them, typed either as Function2, for content that takes only the Composer and
 * change flags, or as Function3, for content that also takes one parameter.
 */
package com.fenbenor.app.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ComposeLambdaDispatcher;
import unnamed.ComposeLambdaSwitch;

public final class ComposableSingletons$AppNetworkBlockPageKt {
    public static final ComposableSingletons$AppNetworkBlockPageKt INSTANCE = new ComposableSingletons$AppNetworkBlockPageKt();
    public static final ComposableLambda appNetworkBlockLambda1 = ComposableLambdaKt.composableLambdaInstance(1254638893, false, new ComposeLambdaDispatcher(3));
    public static final ComposableLambda appNetworkBlockLambda2 = ComposableLambdaKt.composableLambdaInstance(-159457729, false, new ComposeLambdaSwitch(3));
    public static final ComposableLambda appNetworkBlockLambda3 = ComposableLambdaKt.composableLambdaInstance(-1002012490, false, new ComposeLambdaSwitch(4));
    public static final ComposableLambda appNetworkBlockLambda4 = ComposableLambdaKt.composableLambdaInstance(1767757814, false, new ComposeLambdaSwitch(5));
    public static final ComposableLambda appNetworkBlockLambda5 = ComposableLambdaKt.composableLambdaInstance(-763196330, false, new ComposeLambdaDispatcher(4));

    /**
     * Getters are ordered by the key in their name, not by field number. For example, this first
     * getter is keyed -1002012490 and returns the third field.
     */
    public final Function3 getLambda$_1002012490$app() {
        return appNetworkBlockLambda3;
    }

    public final Function3 getLambda$_159457729$app() {
        return appNetworkBlockLambda2;
    }

    public final Function2 getLambda$_763196330$app() {
        return appNetworkBlockLambda5;
    }

    public final Function2 getLambda$1254638893$app() {
        return appNetworkBlockLambda1;
    }

    public final Function3 getLambda$1767757814$app() {
        return appNetworkBlockLambda4;
    }
}
