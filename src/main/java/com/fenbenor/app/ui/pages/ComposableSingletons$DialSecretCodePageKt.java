/*
 * Keeps five composable lambdas as static singletons, all built from ComposeLambdaDispatcher with
 * indices 10 through 14, and returns each through a Function2 getter. The instances are created
 * once at class load, so every call to a getter returns the same object, and recomposition sees an
 * unchanged argument when it is passed again.
 */
package com.fenbenor.app.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import unnamed.ComposeLambdaDispatcher;

public final class ComposableSingletons$DialSecretCodePageKt {
    public static final ComposableSingletons$DialSecretCodePageKt INSTANCE = new ComposableSingletons$DialSecretCodePageKt();
    public static final ComposableLambda dialSecretCodeLambda1 = ComposableLambdaKt.composableLambdaInstance(-2014276151, false, new ComposeLambdaDispatcher(10));
    public static final ComposableLambda dialSecretCodeLambda2 = ComposableLambdaKt.composableLambdaInstance(-1461270269, false, new ComposeLambdaDispatcher(11));
    public static final ComposableLambda dialSecretCodeLambda3 = ComposableLambdaKt.composableLambdaInstance(-1905296390, false, new ComposeLambdaDispatcher(12));
    public static final ComposableLambda dialSecretCodeLambda4 = ComposableLambdaKt.composableLambdaInstance(324590843, false, new ComposeLambdaDispatcher(13));
    public static final ComposableLambda dialSecretCodeLambda5 = ComposableLambdaKt.composableLambdaInstance(-1740489220, false, new ComposeLambdaDispatcher(14));

    /**
     * Each getter name carries its lambda's key, with an underscore for the minus sign. This one
     * returns the field keyed -1461270269, which is the second field, even though it is listed
     * first.
     */
    public final Function2 getLambda$_1461270269$app() {
        return dialSecretCodeLambda2;
    }

    public final Function2 getLambda$_1740489220$app() {
        return dialSecretCodeLambda5;
    }

    public final Function2 getLambda$_1905296390$app() {
        return dialSecretCodeLambda3;
    }

    public final Function2 getLambda$_2014276151$app() {
        return dialSecretCodeLambda1;
    }

    public final Function2 getLambda$324590843$app() {
        return dialSecretCodeLambda4;
    }
}
