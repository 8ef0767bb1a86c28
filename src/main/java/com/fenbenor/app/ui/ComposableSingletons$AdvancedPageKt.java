/*
 * Creates nine composable lambdas once, at class initialization, and exposes each through a getter
 * named after its group key. The first eight wrap ItemKeyFactory with the consecutive arguments 22
 * through 29. The ninth wraps ComposeLambdaDispatcher(0). All nine are built with tracking off.
 * Every getter returns its field as a kotlin Function2, so callers see them only as two-argument
 * functions.
 */
package com.fenbenor.app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import unnamed.ItemKeyFactory;
import unnamed.ComposeLambdaDispatcher;

public final class ComposableSingletons$AdvancedPageKt {
    public static final ComposableSingletons$AdvancedPageKt INSTANCE = new ComposableSingletons$AdvancedPageKt();
    /**
     * Field order, ItemKeyFactory arguments and getter order all run in step here: field n uses
     * argument 21+n, and the n-th getter returns field n.
     */
    public static final ComposableLambda advancedPageLambda1 = ComposableLambdaKt.composableLambdaInstance(-1172422425, false, new ItemKeyFactory(22));
    public static final ComposableLambda advancedPageLambda2 = ComposableLambdaKt.composableLambdaInstance(-1181854726, false, new ItemKeyFactory(23));
    public static final ComposableLambda advancedPageLambda3 = ComposableLambdaKt.composableLambdaInstance(588627043, false, new ItemKeyFactory(24));
    public static final ComposableLambda advancedPageLambda4 = ComposableLambdaKt.composableLambdaInstance(1585640154, false, new ItemKeyFactory(25));
    public static final ComposableLambda advancedPageLambda5 = ComposableLambdaKt.composableLambdaInstance(1668169090, false, new ItemKeyFactory(26));
    public static final ComposableLambda advancedPageLambda6 = ComposableLambdaKt.composableLambdaInstance(-1547256159, false, new ItemKeyFactory(27));
    public static final ComposableLambda advancedPageLambda7 = ComposableLambdaKt.composableLambdaInstance(-550243048, false, new ItemKeyFactory(28));
    public static final ComposableLambda advancedPageLambda8 = ComposableLambdaKt.composableLambdaInstance(-1551298919, false, new ItemKeyFactory(29));
    /**
     * The ninth lambda breaks the ItemKeyFactory run and wraps ComposeLambdaDispatcher with
     * argument 0 instead.
     */
    public static final ComposableLambda advancedPageLambda9 = ComposableLambdaKt.composableLambdaInstance(-467714112, false, new ComposeLambdaDispatcher(0));

    /**
     * An underscore in a getter name marks a negative key: _1172422425 stands for -1172422425.
     */
    public final Function2 getLambda$_1172422425$app() {
        return advancedPageLambda1;
    }

    public final Function2 getLambda$_1181854726$app() {
        return advancedPageLambda2;
    }

    public final Function2 getLambda$588627043$app() {
        return advancedPageLambda3;
    }

    public final Function2 getLambda$1585640154$app() {
        return advancedPageLambda4;
    }

    public final Function2 getLambda$1668169090$app() {
        return advancedPageLambda5;
    }

    public final Function2 getLambda$_1547256159$app() {
        return advancedPageLambda6;
    }

    public final Function2 getLambda$_550243048$app() {
        return advancedPageLambda7;
    }

    public final Function2 getLambda$_1551298919$app() {
        return advancedPageLambda8;
    }

    /**
     * Like every getter here, it returns a static final field, so repeated calls give the same
     * instance.
     */
    public final Function2 getLambda$_467714112$app() {
        return advancedPageLambda9;
    }
}
