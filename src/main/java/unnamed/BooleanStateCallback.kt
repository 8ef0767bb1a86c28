package unnamed

import androidx.compose.runtime.MutableState

/**
 * Dismiss callbacks of the dialogs the Advanced page opens (9, 10 and 11: micro animations, Scene
 * activation, activation method). Each clears the state that shows its dialog, so it can open again.
 */
class BooleanStateCallback(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
