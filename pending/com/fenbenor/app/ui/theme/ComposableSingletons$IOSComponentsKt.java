/*
 * Holds two cached composable lambdas, each drawing one fixed text label inside a row. Each static
 * field wraps a ComposeLambdaSwitch case under a fixed key. The public invoke methods forward to
 * private bodies, which run the Compose skip check, emit trace events when tracing is active, and
 * draw the Text. The getters return the same instances on every call, so all callers share them.
 */
package com.fenbenor.app.ui.theme;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ColumnContent;
import unnamed.ComposeLambdaSwitch;
import unnamed.qz1;

public final class ComposableSingletons$IOSComponentsKt {
    public static final ComposableSingletons$IOSComponentsKt INSTANCE = new ComposableSingletons$IOSComponentsKt();
    /**
     * The key 210740088 is the same one passed to traceEventStart in primaryRowLabelContent; keep
     * the two equal when editing either.
     */
    private static ColumnContent primaryLabelLambda = ComposableLambdaKt.composableLambdaInstance(210740088, false, new ComposeLambdaSwitch(14));
    /**
     * Likewise, 1722461603 must match the key used in secondaryRowLabelContent.
     */
    private static ColumnContent secondaryLabelLambda = ComposableLambdaKt.composableLambdaInstance(1722461603, false, new ComposeLambdaSwitch(15));

    // Entry points invoked by the lambda holders above.
    public static qz1 invokePrimaryRowLabel(RowScope rowScope, Composer composer, int n) {
        return primaryRowLabelContent(rowScope, composer, n);
    }

    public static qz1 invokeSecondaryRowLabel(RowScope rowScope, Composer composer, int n) {
        return secondaryRowLabelContent(rowScope, composer, n);
    }

    private static final qz1 primaryRowLabelContent(RowScope rowScope, Composer composer, int n) {
        // The 0x11 mask tests two flag bits of n. With n = 16 the result is 16, so parameters
        // count as unchanged and the composer may skip. With n = 17 or n = 0 the result is not 16,
        // so the body runs.
        if (composer.shouldExecute((n & 0x11) != 16, n & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is in progress, and each start here is paired
                // with the end call after Text.
                ComposerKt.traceEventStart(210740088, n, -1, "com.fenbenor.app.ui.theme.ComposableSingletons$IOSComponentsKt.lambda$210740088.<anonymous> (IOSComponents.kt:511)");
            }
            TextKt.Text_Nvy7gAk("知道了", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when nothing changed and skipping is allowed, so the text from the previous
            // composition is kept.
            composer.skipToGroupEnd();
        }
        return qz1.a;
    }

    private static final qz1 secondaryRowLabelContent(RowScope rowScope, Composer composer, int n) {
        if (composer.shouldExecute((n & 0x11) != 16, n & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1722461603, n, -1, "com.fenbenor.app.ui.theme.ComposableSingletons$IOSComponentsKt.lambda$1722461603.<anonymous> (IOSComponents.kt:516)");
            }
            // Same structure as the primary body, differing only in the key and the label text.
            TextKt.Text_Nvy7gAk("重试", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return qz1.a;
    }

    public final ColumnContent getPrimaryRowLabelLambda() {
        return primaryLabelLambda;
    }

    public final ColumnContent getSecondaryRowLabelLambda() {
        return secondaryLabelLambda;
    }
}
