package unnamed

import androidx.compose.runtime.MutableState

/** A text field's onValueChange that keeps what was typed in [state]; [kind] names the field. */
class SearchStateHandler(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
