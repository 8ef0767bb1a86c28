package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The network block page's "禁止软件联网" switch: turns the block on or off for the chosen apps;
 * without an activation path it asks for one.
 */
class NetworkBlockSwitchCallback(
    private val context: Context,
    private val activationReady: Boolean,
    private val onActivationRequired: () -> Unit,
    private val scope: CoroutineScope,
    private val selectedApps: MutableState<Any>,
    private val busy: MutableState<Boolean>,
    private val blockEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (!activationReady) return onActivationRequired()
        scope.launch { AppNetworkBlockToggleCoroutine(1, checked, context, busy, blockEnabled, selectedApps)() }
    }
}
