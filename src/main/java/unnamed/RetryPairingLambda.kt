package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.adb.WirelessDebuggingManager

/**
 * "Search again" after a pairing error: the typed code is cleared and the search restarts, with the
 * notification prompt unless the code is entered on the page.
 */
class RetryPairingLambda(
    private val context: Context,
    private val onCurrentPage: Boolean,
    private val pairingCode: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        pairingCode.value = ""
        WirelessDebuggingManager.startPairingDiscovery(context, !onCurrentPage)
    }
}
