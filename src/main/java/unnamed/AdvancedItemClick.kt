package unnamed

import androidx.compose.runtime.MutableState

/**
 * An Advanced tab row that opens a dialog (kind 0 status bar icons, 2 screen lock time, 3 animation
 * speed, 4 battery wizard) by raising its state; without an activation path it asks for one instead.
 */
class AdvancedItemClick(
    private val activationReady: Boolean,
    private val onActivationRequired: () -> Unit,
    private val dialogState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : () -> Unit {
    override fun invoke() {
        if (activationReady) dialogState.value = true else onActivationRequired()
    }
}
