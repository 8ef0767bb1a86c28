/*
 * Sets a Boolean state to false and then runs an action, either directly or inside a coroutine
 * launched on a scope built from the main dispatcher. mode picks the path. The two-argument
 * constructor sets mode 5, which takes the direct path.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ResetAndLaunchAction implements Function0 { public final int mode;
    public final MutableState state;
    public final Function0 action;
    public ResetAndLaunchAction(Function0 action,
            MutableState state) {
        this.mode = 5;
        this.action = action;
        this.state = state;
    }
    public ResetAndLaunchAction(MutableState state, Function0 action, int mode) {
        this.mode = mode;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke()
    {
        Unit it = Unit.INSTANCE;

      switch(mode) {
            // Every mode outside 0 to 4 runs the action synchronously on the calling thread, right
            // after the reset.
            default: {
                this.state.setValue(Boolean.FALSE);
                action.invoke();
                return it;
            }
            // Modes 0 to 4 differ only in the variant number given to ActionInvokeBlock, and that
            // mapping is not the identity: 0 gives 0, 1 gives 2, 2 gives 3, 3 gives 1 and 4 gives
            // 4.
            case 0:
            {
                // The state is cleared before launch is called, so it already reads false when the
                // launched block starts.
                this.state.setValue(Boolean.FALSE);
                CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                BuildersKt.launch(ActivityIntentUtil.scopeOf(MainDispatcherLoader.dispatcher), null, null, new ActionInvokeBlock(action, null, 0), 3);
                return it;
            }
            case 1: {
                    this.state.setValue(Boolean.FALSE);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                    BuildersKt.launch(ActivityIntentUtil.scopeOf(MainDispatcherLoader.dispatcher), null, null, new ActionInvokeBlock(action, null, 2), 3);
                    return it;
            }
            case 2: {
                    this.state.setValue(Boolean.FALSE);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                    BuildersKt.launch(ActivityIntentUtil.scopeOf(MainDispatcherLoader.dispatcher), null, null, new ActionInvokeBlock(action, null, 3), 3);
                    return it;
            }
            case 3: {
                    this.state.setValue(Boolean.FALSE);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                    BuildersKt.launch(ActivityIntentUtil.scopeOf(MainDispatcherLoader.dispatcher), null, null, new ActionInvokeBlock(action, null, 1), 3);
                    return it;
            }
            case 4: {
                    this.state.setValue(Boolean.FALSE);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                    BuildersKt.launch(ActivityIntentUtil.scopeOf(MainDispatcherLoader.dispatcher), null, null, new ActionInvokeBlock(action, null, 4), 3);
                    return it;
            }
        }
    }
}
