/*
 * A back-press callback that reads the current function from a State on every press and invokes
 * it, so the latest value held in that State is the one that runs.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class OnBackCallback
extends OnBackPressedCallback {
    public final State $currentOnBack$delegate;

    public OnBackCallback(boolean bl, State state) {
        super(bl);
        this.$currentOnBack$delegate = state;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.$currentOnBack$delegate.getValue()).invoke();
    }
}
