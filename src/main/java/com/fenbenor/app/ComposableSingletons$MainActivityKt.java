/*
 * Holds fourteen composable lambdas built once when the class loads. Each is made by
 * ComposableLambdaKt.composableLambdaInstance from an int key, a tracked flag of false, and a
 * block object, either a ComposableLambda2 or a ComposeLambdaDispatcher built with an int index.
 * Each getter returns one field typed as Function2, so a caller such as MainActivity's setContent
 * receives the same instance on every call. Getter names carry the key, with an underscore where
 * the key is negative: getLambda$_1521209087$app returns the lambda keyed -1521209087.
 */
package com.fenbenor.app;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ComposableLambda2;
import unnamed.ComposeLambdaDispatcher;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MainActivityKt {
    /**
     * The single instance reached through INSTANCE; its getters are instance methods, but they
     * read only static fields.
     */
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
    /**
     * The ComposableLambda2 blocks take indices 0 to 6 and the ComposeLambdaDispatcher blocks take
     * 23 to 29, with a distinct index for each field.
     */
    public static final ComposableLambda lambda$_618690817$app = ComposableLambdaKt.composableLambdaInstance(-618690817, false, new ComposableLambda2(0));
    public static final ComposableLambda composableLambda1166263267 = ComposableLambdaKt.composableLambdaInstance(-1166263267, false, new ComposableLambda2(1));
    /**
     * The first argument is the key the Compose runtime stores for the lambda; every field passes
     * false as the tracked flag.
     */
    public static final ComposableLambda lambda$_26195130$app = ComposableLambdaKt.composableLambdaInstance(-26195130, false, new ComposeLambdaDispatcher(23));
    public static final ComposableLambda lambda$1438481259$app = ComposableLambdaKt.composableLambdaInstance(1438481259, false, new ComposableLambda2(2));
    public static final ComposableLambda composableLambda1521209087 = ComposableLambdaKt.composableLambdaInstance(-1521209087, false, new ComposableLambda2(3));
    public static final ComposableLambda composableLambda844352180 = ComposableLambdaKt.composableLambdaInstance(844352180, false, new ComposableLambda2(4));
    public static final ComposableLambda composableLambda1369848629 = ComposableLambdaKt.composableLambdaInstance(1369848629, false, new ComposableLambda2(5));
    public static final ComposableLambda lambda$1633545654$app = ComposableLambdaKt.composableLambdaInstance(1633545654, false, new ComposableLambda2(6));
    public static final ComposableLambda lambda$_375802479$app = ComposableLambdaKt.composableLambdaInstance(-375802479, false, new ComposeLambdaDispatcher(24));
    public static final ComposableLambda composableLambda1169910904 = ComposableLambdaKt.composableLambdaInstance(-1169910904, false, new ComposeLambdaDispatcher(25));
    public static final ComposableLambda composableLambda1870330567 = ComposableLambdaKt.composableLambdaInstance(-1870330567, false, new ComposeLambdaDispatcher(26));
    public static final ComposableLambda composableLambda907536926 = ComposableLambdaKt.composableLambdaInstance(-907536926, false, new ComposeLambdaDispatcher(27));
    public static final ComposableLambda lambda$2052056641$app = ComposableLambdaKt.composableLambdaInstance(2052056641, false, new ComposeLambdaDispatcher(28));
    public static final ComposableLambda lambda$716682912$app = ComposableLambdaKt.composableLambdaInstance(716682912, false, new ComposeLambdaDispatcher(29));

    /**
     * Getters follow the key, not the field name: this one returns composableLambda1166263267,
     * which was created with key -1166263267.
     */
    public final Function2 getLambda$_1166263267$app() {
        return composableLambda1166263267;
    }

    public final Function2 getLambda$_1169910904$app() {
        return composableLambda1169910904;
    }

    /**
     * MainActivity.onCreate reads this one as the activity's whole Compose content.
     */
    public final Function2 getLambda$_1521209087$app() {
        return composableLambda1521209087;
    }

    public final Function2 getLambda$_1870330567$app() {
        return composableLambda1870330567;
    }

    public final Function2 getLambda$_26195130$app() {
        return lambda$_26195130$app;
    }

    public final Function2 getLambda$_375802479$app() {
        return lambda$_375802479$app;
    }

    public final Function2 getLambda$_618690817$app() {
        return lambda$_618690817$app;
    }

    public final Function2 getLambda$_907536926$app() {
        return composableLambda907536926;
    }

    /**
     * The key 1369848629 is positive, so the name has no underscore.
     */
    public final Function2 getLambda$1369848629$app() {
        return composableLambda1369848629;
    }

    public final Function2 getLambda$1438481259$app() {
        return lambda$1438481259$app;
    }

    public final Function2 getLambda$1633545654$app() {
        return lambda$1633545654$app;
    }

    public final Function2 getLambda$2052056641$app() {
        return lambda$2052056641$app;
    }

    public final Function2 getLambda$716682912$app() {
        return lambda$716682912$app;
    }

    public final Function2 getLambda$844352180$app() {
        return composableLambda844352180;
    }
}
