package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.ui.pages.ConnectionStatusBar
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSListItem

/**
 * Holds two composable bodies picked by selector. 0 draws the start-service list item plus an
 * error block, and any other value draws the connection status bar. Both read connectionState, so
 * a change to it recomposes them.
 */
class WirelessDebugContent(
    private val context: Context,
    private val connectionState: State<*>,
    private val selector: Int,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        val state = connectionState.value as WirelessDebuggingManager.ConnectionState
        when (selector) {
            0 -> {
                // The click action is remembered against the context, so recompositions hand the
                // list item the same lambda. It is enabled only when the state is neither
                // Connecting nor Connected, so a start cannot be triggered again while one is
                // running or finished.
                IOSListItem(
                    title = "启动服务",
                    subtitle = if (state is WirelessDebuggingManager.ConnectionState.Connecting) "正在启动..." else "点击启动",
                    onClick = remember(context) { { PermissionClickHandler(context, 8).invoke(); Unit } },
                    enabled = state !is WirelessDebuggingManager.ConnectionState.Connecting &&
                        state !is WirelessDebuggingManager.ConnectionState.Connected,
                    trailingIcon = { WirelessStatusLambda(connectionState, 2)() },
                )
                if (state is WirelessDebuggingManager.ConnectionState.Error) {
                    IOSDivider()
                    Column(Modifier.padding(16.dp)) {
                        Text(state.message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            else -> ConnectionStatusBar(state, remember(context) { { PermissionClickHandler(context, 9).invoke(); Unit } })
        }
    }
}
