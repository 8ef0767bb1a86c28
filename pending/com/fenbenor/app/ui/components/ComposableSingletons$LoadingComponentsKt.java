/*
 * Holds one shared composable lambda, created once when the class loads under the fixed key
 * -695485153 with tracking off, and hands that same instance back from the getter on every call.
 */
package com.fenbenor.app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ComposeLambdaSwitch;
import unnamed.ColumnContent;

public final class ComposableSingletons$LoadingComponentsKt {
    public static final ComposableSingletons$LoadingComponentsKt INSTANCE = new ComposableSingletons$LoadingComponentsKt();

    private ComposableSingletons$LoadingComponentsKt() {
    }

    public static final ComposableLambda lambda$_695485153 = ComposableLambdaKt.composableLambdaInstance(-695485153, false, new ComposeLambdaSwitch(18));

    public final ColumnContent getLambda$_695485153$app() {
        return lambda$_695485153;
    }
}
