/*
 * Captures the arguments of LiveTextNotificationPageKt.f so that a later two-argument call can run
 * it with a Composer. The stored changed flags are adjusted before each call, and the default
 * flags are passed through as they are.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenbenor.app.ui.pages.LiveTextNotificationPageKt;

public final class LiveTextNotificationLambda implements Function2 {
    /**
     * The three values after subtitle are passed on in the same order as they are stored.
     */
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final Function1 onClick;
    public final String tag;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public LiveTextNotificationLambda(String title, String subtitle, int iconRes, Function1 onClick, String tag,
            boolean enabled, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.tag = tag;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg, Object arg1) {
        // The first argument must be a Composer. The second is only checked to be a non-null
        // Integer; its value is never used, because the stored flags replace it.
        Composer composer = (Composer) arg;
        ((Integer) arg1).getClass();
        // Before conversion by updateChangedFlags, the lowest bit is set on the stored flags. The
        // stored field itself is left unchanged, so each call starts from the same value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LiveTextNotificationPageKt.f(this.title, this.subtitle, this.iconRes, this.onClick, this.tag,
                this.enabled, composer, updateChangedFlags, this.defaultFlags);
        // Whatever f produces is discarded, and Unit is returned instead.
        return Unit.INSTANCE;
    }
}
