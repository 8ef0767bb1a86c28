/*
 * Renders the wireless pairing section of a Compose column from the current pairing state. A list
 * row's title, subtitle and click handler follow that state. Below the row, a found pairing
 * service adds a numeric code field and a confirm button, and an error adds its message and a
 * retry button. All state sits in the constructor's State and MutableState holders, so reading
 * pairingState.value and pairingCode.value during composition recomposes the section when they
 * change. The click handlers are built once per set of remember keys and capture those same
 * holders.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.ui.pages.`ComposableSingletons$WirelessDebugPageKt`
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSListItem

/**
 * onCurrentPage only switches prompt texts and keys the retry handler, while autoSearch, autoStop
 * and pairingAction are only passed on to the row's click handler.
 */
internal class WirelessPairingColumn(
    val onCurrentPage: Boolean,
    val pairingState: State<WirelessDebuggingManager.PairingState>,
    val context: Context,
    val autoSearch: Boolean,
    val autoStop: Boolean,
    val pairingAction: ManagedActivityResultLauncher<String, Boolean>,
    val pairingInputState: MutableState<Boolean>,
    val focusRequester: FocusRequester,
    val pairingCode: MutableState<String>
) {
    @Composable
    fun ColumnScope.Content() {
        IOSListItem(
                title = when (pairingState.value) {
                    is WirelessDebuggingManager.PairingState.Success -> "配对成功"
                    is WirelessDebuggingManager.PairingState.ServiceFound -> "已找到配对服务"
                    is WirelessDebuggingManager.PairingState.Pairing -> "正在搜索配对服务"
                    else -> "搜索配对服务"
                },
                subtitle = when (pairingState.value) {
                    is WirelessDebuggingManager.PairingState.ServiceFound -> {
                        // The two subtitles differ in where the user is told to enter the code:
                        // only on this page, or also from the notification.
                        if (onCurrentPage) "请在当前页面输入配对码" else "可在通知或页面输入配对码"
                    }
                    is WirelessDebuggingManager.PairingState.Pairing -> "点击停止搜索"
                    is WirelessDebuggingManager.PairingState.Success -> "设备已配对"
                    else -> "点击开始搜索"
                },
                onClick = remember(pairingState, context, autoSearch, autoStop, pairingAction) {
                    SheetPairingLambda(context, autoSearch, autoStop, pairingAction, pairingState, pairingInputState)
                },
                trailingIcon = { WirelessStatusLambda(pairingState, 1)() }
        )

        // This block and the error block test different subclasses, so at most one of them
        // appears, and Success, Pairing and any other state show only the row.
        if (pairingState.value is WirelessDebuggingManager.PairingState.ServiceFound) {
            IOSDivider()
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    if (onCurrentPage) "已找到配对服务，请在此输入配对码：" else "已找到配对服务，请输入配对码：",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                OutlinedTextField(
                    value = pairingCode.value,
                    onValueChange = remember { SearchStateHandler(pairingCode, 27) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    label = `ComposableSingletons$WirelessDebugPageKt`.INSTANCE.`getLambda$_1809741492$app`() as @Composable () -> Unit,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    shape = RoundedCornerShape(8.dp),
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(12.dp))
                Button(
                    onClick = remember(pairingState, context) { val pair = ActionCallback(context, pairingCode, pairingState, 20); { pair() } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = pairingCode.value.length == 6,
                    content = compiledContent(`ComposableSingletons$WirelessDebugPageKt`.INSTANCE.`getLambda$2032986658$app`())
                )
            }
        }

        if (pairingState.value is WirelessDebuggingManager.PairingState.Error) {
            IOSDivider()
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The cast holds because this block only runs after the check above found an
                // Error, and the value is read again through the getter rather than smart-cast.
                val error = (pairingState.value as WirelessDebuggingManager.PairingState.Error).message
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(10.dp))
                OutlinedButton(
                    onClick = remember(context, onCurrentPage) { RetryPairingLambda(context, onCurrentPage, pairingCode) },
                    modifier = Modifier.fillMaxWidth(),
                    content = compiledContent(`ComposableSingletons$WirelessDebugPageKt`.INSTANCE.`getLambda$_40979365$app`())
                )
            }
        }
    }
}
