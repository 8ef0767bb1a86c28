package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 强开堆叠后台 switch: turning it on only raises confirmState (the page then shows
 * StackedBackgroundConfirmDialog, whose confirm runs enableStackedBackgroundEffect); turning it off
 * restores the backed-up layout at once.
 */
class ScreenActionDispatcher(
    private val activationReady: Boolean,
    private val scope: CoroutineScope,
    private val onActivationRequired: () -> Unit,
    private val confirmState: MutableState<Boolean>,
    private val context: Context,
    private val enabledState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when {
            !activationReady -> onActivationRequired()
            checked -> confirmState.value = true
            else -> scope.launch { disableStackedBackgroundEffect(context, enabledState) }
        }
    }
}
