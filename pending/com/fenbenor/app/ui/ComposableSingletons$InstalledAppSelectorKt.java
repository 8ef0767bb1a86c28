/*
 * Builds four composable lambdas once, at class initialization, and returns the same instances
 * from getters named after their group keys. The first and fourth wrap ComposeLambdaDispatcher
 * (18, 19), and their getters return mh0. The second and third wrap ComposeLambdaSwitch (16, 17),
 * and their getters return nh0.
 */
package com.fenbenor.app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ComposeLambdaSwitch;
import unnamed.mh0;
import unnamed.nh0;
import unnamed.ComposeLambdaDispatcher;

public final class ComposableSingletons$InstalledAppSelectorKt {
    public static final ComposableSingletons$InstalledAppSelectorKt INSTANCE = new ComposableSingletons$InstalledAppSelectorKt();
    public static final ComposableLambda installedAppSelectorLambda1 = ComposableLambdaKt.composableLambdaInstance(938380515, false, new ComposeLambdaDispatcher(18));
    public static final ComposableLambda installedAppSelectorLambda2 = ComposableLambdaKt.composableLambdaInstance(-1689386772, false, new ComposeLambdaSwitch(16));
    public static final ComposableLambda installedAppSelectorLambda3 = ComposableLambdaKt.composableLambdaInstance(2077358124, false, new ComposeLambdaSwitch(17));
    public static final ComposableLambda installedAppSelectorLambda4 = ComposableLambdaKt.composableLambdaInstance(829992102, false, new ComposeLambdaDispatcher(19));

    /**
     * Key -1689386772 is negative, so the getter name carries an underscore where the minus sign
     * is.
     */
    public final nh0 getLambda$_1689386772$app() {
        return installedAppSelectorLambda2;
    }

    public final nh0 getLambda$2077358124$app() {
        return installedAppSelectorLambda3;
    }

    public final mh0 getLambda$829992102$app() {
        return installedAppSelectorLambda4;
    }

    /**
     * The getters follow key names rather than field order, which is why the first lambda's getter
     * comes last.
     */
    public final mh0 getLambda$938380515$app() {
        return installedAppSelectorLambda1;
    }
}
