/*
 * Handles a switch change, passed in as a Boolean, by either launching a coroutine in scope or
 * calling onFallback, depending on enabled. The two constructors differ in argument order and in
 * the kind they set: the one taking a MutableIntState gives kind 1, and the other gives kind 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class SwitchCallback implements Function1<Boolean, Unit> {
    public final int kind;
    public final boolean enabled;
    public final CoroutineScope scope;
    public final Function0 onFallback;
    public final Context context;
    public final MutableState counter;
    public final MutableState state;
    public final MutableState flag;
    public final MutableState pending;

    /**
     * counter is stored as a MutableState but read back as a MutableIntState in kind 1, so kind 1
     * relies on this constructor.
     */
    public SwitchCallback(boolean enabled, CoroutineScope scope, Function0 onFallback, Context context, MutableIntState counter, MutableState state, MutableState flag, MutableState pending) {
        this.kind = 1;
        this.enabled = enabled;
        this.scope = scope;
        this.onFallback = onFallback;
        this.context = context;
        this.counter = counter;
        this.state = state;
        this.flag = flag;
        this.pending = pending;
    }

    /**
     * Arguments arrive in a different order from the other constructor, with Context after the two
     * states and counter last.
     */
    public SwitchCallback(boolean enabled, CoroutineScope scope, Function0 onFallback, MutableState state, MutableState flag, Context context, MutableState pending, MutableState counter) {
        this.kind = 0;
        this.enabled = enabled;
        this.scope = scope;
        this.onFallback = onFallback;
        this.state = state;
        this.flag = flag;
        this.context = context;
        this.pending = pending;
        this.counter = counter;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 fallback = this.onFallback;
        CoroutineScope scope = this.scope;
        boolean enabled = this.enabled;
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if the switch value is null.
                boolean checked = obj.booleanValue();
                MutableState countState = this.state;
                // A zero count in state sets flag to true and skips both the coroutine and the
                // fallback, whatever enabled is.
                if (((Number) countState.getValue()).intValue() == 0) {
                    this.flag.setValue(Boolean.TRUE);
                } else if (enabled) {
                    // The lambda ignores its scope argument and starts the coroutine with checked,
                    // context, pending, counter and state.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new AppNetworkBlockToggleCoroutine(0, checked, this.context, this.pending, this.counter, countState).invoke((Continuation) c));
                } else {
                    fallback.invoke();
                }
                return unit;
            default:
                MutableIntState intCounter = (MutableIntState) this.counter;
                boolean isChecked = obj.booleanValue();
                // Kind 1 does no count check: enabled alone decides between launching and the
                // fallback.
                if (enabled) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SystemUpdateSuspendToggle(this.context, isChecked, intCounter, this.state, this.flag, this.pending, null));
                } else {
                    fallback.invoke();
                }
                return unit;
        }
    }
}
