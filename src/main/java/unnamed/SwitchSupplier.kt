package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * Returns the value selected by [id].
 */
class SwitchSupplier(val id: Int) : () -> Any? {
    /**
     * Ids 1 and 13 to 15, and any id without a branch, return Unit instead of a value.
     */
    override fun invoke(): Any? {
        return when (id) {
            1 -> Unit
            13, 14, 15 -> Unit
            // Each call allocates a fresh state holder. Ids 19, 20 and 22 start at false, and 21
            // starts at null.
            19 -> mutableStateOf(false)
            20 -> mutableStateOf(false)
            21 -> mutableStateOf(null)
            22 -> mutableStateOf(false)
            else -> Unit
        }
    }
}
