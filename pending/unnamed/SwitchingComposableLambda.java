/*
 * Captures a long, a target object and an int so that one of three composable calls can run later.
 * kind selects which call runs and decides how target is cast.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenbenor.app.utils.AppUtilsKt;

public final class SwitchingComposableLambda implements Function2 {

    public final int kind;
    public final long arg;
    public final Object target;
    public final int flags;

    /**
     * Always sets kind 1, so invoke uses target as a FloatProducer.
     */
    public SwitchingComposableLambda(FloatProducer floatProducer, long j, int i) {
        this.kind = 1;
        this.target = floatProducer;
        this.arg = j;
        this.flags = i;
    }

    /**
     * Takes kind explicitly. invoke casts target to Function0 for kind 0 and to Function2 for any
     * kind other than 0 and 1, so the slot must implement the matching type or the cast throws
     * ClassCastException.
     */
    public SwitchingComposableLambda(long j, DialogContentSlot dialogContentSlot, int i, int i2) {
        this.kind = i2;
        this.arg = j;
        this.target = dialogContentSlot;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj3;
                Composer composer = (Composer) obj;
                // Kind 0 ignores the second invoke argument and builds its flags from the stored
                // ones with 1 ORed in. The other kinds forward the caller's changed value and pass
                // flags unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUtilsKt.rememberDelayedAction(this.arg, function0, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                FloatProducer floatProducer = (FloatProducer) obj3;
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                return PullToRefreshKt.d(floatProducer, this.arg, this.flags, composer2, changed);
            default:
                Function2 content = (Function2) obj3;
                Composer composer3 = (Composer) obj;
                int changed2 = (Integer) obj2;
                return TextFieldImplKt.d(this.arg, content, this.flags, composer3, changed2);
        }
    }
}
