/*
 * Holds one composable lambda, built once when the class loads and returned by a getter, so every
 * caller reuses the same instance rather than creating a new lambda on each composition.
 */
package com.fenbenor.app.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import unnamed.ItemKeyFactory;

public final class ComposableSingletons$AdGuidePageKt {
    public static final ComposableSingletons$AdGuidePageKt INSTANCE = new ComposableSingletons$AdGuidePageKt();
    public static final ComposableLambda adGuideLambda1 = ComposableLambdaKt.composableLambdaInstance(1893083333, false, new ItemKeyFactory(21));

    public final Function2 getLambda$1893083333$app() {
        return adGuideLambda1;
    }
}
