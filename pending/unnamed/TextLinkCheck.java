/*
 * No-argument check on a text link scope, boxed as a Boolean. Kinds 0 and 1 call two BasicTextKt
 * helpers, and any other kind calls the scope's own helper.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;

public final class TextLinkCheck implements NoArgFunction {
    public final int kind;
    public final TextLinkScope scope;

    public TextLinkCheck(TextLinkScope scope, int id) {
        this.kind = id;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(
                this.kind == 0
                        ? BasicTextKt.e(this.scope)
                        : this.kind == 1
                                ? BasicTextKt.k(this.scope)
                                : TextLinkScope.l(this.scope)
        );
    }
}
