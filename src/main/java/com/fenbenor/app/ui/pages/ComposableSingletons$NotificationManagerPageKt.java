/*
 * Keeps two composable lambdas as static singletons built once at class load from
 * ComposableLambda2 with indices 7 and 8. Each is returned by a Function2 getter whose name
 * repeats its key, with an underscore standing for a minus sign.
 */
package com.fenbenor.app.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import unnamed.ComposableLambda2;

public final class ComposableSingletons$NotificationManagerPageKt {
    public static final ComposableSingletons$NotificationManagerPageKt INSTANCE = new ComposableSingletons$NotificationManagerPageKt();
    /**
     * Both instances are untracked, as the false argument shows.
     */
    public static final ComposableLambda notificationManagerLambda1 = ComposableLambdaKt.composableLambdaInstance(-1097512525, false, new ComposableLambda2(7));
    public static final ComposableLambda notificationManagerLambda2 = ComposableLambdaKt.composableLambdaInstance(1490249499, false, new ComposableLambda2(8));

    public final Function2 getLambda$_1097512525$app() {
        return notificationManagerLambda1;
    }

    public final Function2 getLambda$1490249499$app() {
        return notificationManagerLambda2;
    }
}
