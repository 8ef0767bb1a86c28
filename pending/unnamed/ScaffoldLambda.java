/*
 * Serves as one two-argument function with two unrelated uses, chosen by kind. Kind 0 replays a
 * composable lambda with six stored objects, a Composer and an Integer. Kind 1 runs ScaffoldKt.e
 * with stored scaffold slots inside a measure pass. Each constructor fixes the kind and stores its
 * values in the shared untyped fields.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

public final class ScaffoldLambda implements Function2 {
    public final int kind;
    /**
     * The field names describe only the second form. In the first form, this field holds the
     * ComposableLambdaImpl, and the next six fields hold the opaque objects in the order they were
     * passed.
     */
    public final Object insets;
    public final Object topBar;
    public final Object bottomBar;
    public final Object snackbar;
    public final Object content;
    public final Object contentPadding;
    public final Object contentLambda;
    public final int changedFlags;

    /**
     * The first form treats its six objects as opaque and passes them to ComposableLambdaImpl.c
     * without casting.
     */
    public ScaffoldLambda(ComposableLambdaImpl lambda, Object first, Object second, Object third,
            Object fourth, Object fifth, Object sixth, int changedFlags) {
        this.kind = 0;
        this.insets = lambda;
        this.topBar = first;
        this.bottomBar = second;
        this.snackbar = third;
        this.content = fourth;
        this.contentPadding = fifth;
        this.contentLambda = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * In this form the changed flags come fifth, between the snackbar and the content. That is
     * also their position in the call made from invoke.
     */
    public ScaffoldLambda(WindowInsets windowInsets, Function2 topBar, Function2 bottomBar,
            Function2 snackbar, int changedFlags, Function2 content,
            _ScaffoldLayout$contentPadding$1$1 contentPadding, Function2 contentLambda) {
        this.kind = 1;
        this.insets = windowInsets;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbar = snackbar;
        this.changedFlags = changedFlags;
        this.content = content;
        this.contentPadding = contentPadding;
        this.contentLambda = contentLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The Integer is passed boxed, not unboxed, and p1 must be a Composer.
                return ComposableLambdaImpl.c((ComposableLambdaImpl) this.insets, this.topBar, this.bottomBar,
                        this.snackbar, this.content, this.contentPadding, this.contentLambda, this.changedFlags,
                        (Composer) p1, (Integer) p2);
            default:
                // Here p1 must be a SubcomposeMeasureScope and p2 a Constraints, so this form can
                // be called only where a measure lambda is expected.
                return ScaffoldKt.e((WindowInsets) this.insets, (Function2) this.topBar,
                        (Function2) this.bottomBar, (Function2) this.snackbar, this.changedFlags,
                        (Function2) this.content,
                        (_ScaffoldLayout$contentPadding$1$1) this.contentPadding,
                        (Function2) this.contentLambda, (SubcomposeMeasureScope) p1, (Constraints) p2);
        }
    }
}
