package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.ui.theme.IOSStatusIcon
import com.fenbenor.app.ui.theme.IOSStatusType

/**
 * {@code @Composable} lambdas chosen by kind: a progress indicator, a success icon or an arrow for
 * the observed pairing or connection state.
 */
class WirelessStatusLambda(
    /**
     * Kind 1 reads a PairingState and any other kind reads a ConnectionState. The value of state
     * must have the matching type, or the cast fails.
     */
    private val state: State<*>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            1 -> {
                // Pairing and ServiceFound show the spinner. Success shows the success icon, and
                // every other state shows the arrow.
                val value = state.value as WirelessDebuggingManager.PairingState
                when (value) {
                    is WirelessDebuggingManager.PairingState.Pairing,
                    is WirelessDebuggingManager.PairingState.ServiceFound -> Spinner()
                    is WirelessDebuggingManager.PairingState.Success -> IOSStatusIcon(IOSStatusType.SUCCESS, size = 20)
                    else -> Arrow()
                }
            }
            else -> {
                // Connecting shows the spinner and Connected shows the success icon. Every other
                // connection state shows the arrow.
                when (state.value as WirelessDebuggingManager.ConnectionState) {
                    is WirelessDebuggingManager.ConnectionState.Connecting -> Spinner()
                    is WirelessDebuggingManager.ConnectionState.Connected -> IOSStatusIcon(IOSStatusType.SUCCESS, size = 20)
                    else -> Arrow()
                }
            }
        }
    }

    @Composable
    private fun Spinner() {
        CircularProgressIndicator(Modifier.size(20.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 2.dp)
    }

    @Composable
    private fun Arrow() {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
