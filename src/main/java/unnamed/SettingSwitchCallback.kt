package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Advanced tab's plain switches. kind: 0 hide gesture bar, 1 rotation suggestion off, 2 15SP AOD,
 * 3 game animation ×3, 4 extreme mode, 5 app pre-load off, 6 time floating window. Without an
 * activation path the switch only asks for one (onActivationRequired).
 */
class SettingSwitchCallback(
    private val activationReady: Boolean,
    private val scope: CoroutineScope,
    private val onActivationRequired: () -> Unit,
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        if (!activationReady) return onActivationRequired()
        when (kind) {
            2 -> scope.launch { apply15SpAod(context, checked, state) }
            3 -> scope.launch { applyGameAnimationTripleSpeed(context, checked, state) }
            else -> scope.launch(
                block = ToggleSettingCoroutine(checked, context, state, null, TOGGLE_CASES[kind]) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    private companion object {
        // ToggleSettingCoroutine case per kind (2 and 3 do not go through it)
        val TOGGLE_CASES = intArrayOf(3, 4, -1, -1, 0, 1, 2)
    }
}
