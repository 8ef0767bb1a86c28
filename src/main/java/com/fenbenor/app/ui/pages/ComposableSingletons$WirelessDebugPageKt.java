/*
 * Keeps ten composable lambdas as static singletons, built once at class load: six from
 * ComposableLambda2 with indices 11 to 16, and four from ComposeLambdaSwitch with indices 19 to
 * 22. Every ComposableLambda2 instance is returned through a Function2 getter, and every
 * ComposeLambdaSwitch instance through a Function3 getter. So the arity a caller can invoke
 * follows the factory the lambda was built from. Getter names carry the key, with an underscore in
 * place of a minus sign.
 */
package com.fenbenor.app.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ComposableLambda2;
import unnamed.ComposeLambdaSwitch;

public final class ComposableSingletons$WirelessDebugPageKt {
    public static final ComposableSingletons$WirelessDebugPageKt INSTANCE = new ComposableSingletons$WirelessDebugPageKt();
    public static final ComposableLambda wirelessDebugLambda1 = ComposableLambdaKt.composableLambdaInstance(-769613107, false, new ComposableLambda2(11));
    public static final ComposableLambda wirelessDebugLambda2 = ComposableLambdaKt.composableLambdaInstance(-325095312, false, new ComposableLambda2(12));
    public static final ComposableLambda wirelessDebugLambda3 = ComposableLambdaKt.composableLambdaInstance(-1809741492, false, new ComposableLambda2(13));
    /**
     * The fields alternate between the two factories rather than being grouped by them. After
     * three ComposeLambdaSwitch fields, the seventh field goes back to ComposableLambda2 with
     * index 14, and the eighth is ComposeLambdaSwitch again.
     */
    public static final ComposableLambda wirelessDebugLambda4 = ComposableLambdaKt.composableLambdaInstance(2032986658, false, new ComposeLambdaSwitch(19));
    public static final ComposableLambda wirelessDebugLambda5 = ComposableLambdaKt.composableLambdaInstance(-40979365, false, new ComposeLambdaSwitch(20));
    public static final ComposableLambda wirelessDebugLambda6 = ComposableLambdaKt.composableLambdaInstance(-757773985, false, new ComposeLambdaSwitch(21));
    public static final ComposableLambda wirelessDebugLambda7 = ComposableLambdaKt.composableLambdaInstance(-200173348, false, new ComposableLambda2(14));
    public static final ComposableLambda wirelessDebugLambda8 = ComposableLambdaKt.composableLambdaInstance(864130837, false, new ComposeLambdaSwitch(22));
    public static final ComposableLambda wirelessDebugLambda9 = ComposableLambdaKt.composableLambdaInstance(-1626858916, false, new ComposableLambda2(15));
    public static final ComposableLambda wirelessDebugLambda10 = ComposableLambdaKt.composableLambdaInstance(662617501, false, new ComposableLambda2(16));

    /**
     * Getters are sorted by the key in their name, not by field number. This first one is keyed
     * -1626858916 and returns the ninth field.
     */
    public final Function2 getLambda$_1626858916$app() {
        return wirelessDebugLambda9;
    }

    public final Function2 getLambda$_1809741492$app() {
        return wirelessDebugLambda3;
    }

    public final Function2 getLambda$_200173348$app() {
        return wirelessDebugLambda7;
    }

    public final Function2 getLambda$_325095312$app() {
        return wirelessDebugLambda2;
    }

    public final Function3 getLambda$_40979365$app() {
        return wirelessDebugLambda5;
    }

    public final Function3 getLambda$_757773985$app() {
        return wirelessDebugLambda6;
    }

    public final Function2 getLambda$_769613107$app() {
        return wirelessDebugLambda1;
    }

    /**
     * Getters with positive keys come after all the negative ones. So this Function3 getter, keyed
     * 2032986658, returns the fourth field.
     */
    public final Function3 getLambda$2032986658$app() {
        return wirelessDebugLambda4;
    }

    public final Function2 getLambda$662617501$app() {
        return wirelessDebugLambda10;
    }

    public final Function3 getLambda$864130837$app() {
        return wirelessDebugLambda8;
    }
}
