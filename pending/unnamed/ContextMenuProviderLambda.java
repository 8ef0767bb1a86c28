/*
 * Adapts a two-argument call of composer and flags into a call to one of two Android text
 * context-menu provider composables, chosen by kind. The modifier, content and changed value
 * captured at construction are forwarded unchanged with every call, so one instance always renders
 * the same provider.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContextMenuProviderLambda implements mh0 {
    public final int kind;
    public final Modifier modifier;
    public final mh0 content;
    public final int changed;

    public ContextMenuProviderLambda(Modifier modifier, mh0 content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        int flags = (Integer) flagsValue;
        // Kind 0 picks the dropdown provider; every other kind value, not just 1, falls through to
        // the platform-default provider.
        switch (kind) {
            case 0:
                return DefaultTextContextMenuDropdownProvider_androidKt.i(modifier, content, changed, composer, flags);
            default:
                return PlatformDefaultTextContextMenuProviders_androidKt.a(modifier, content, changed, composer, flags);
        }
    }
}
