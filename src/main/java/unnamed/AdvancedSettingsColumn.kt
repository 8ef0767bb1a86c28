/*
 * Builds the advanced settings list as a composable that the caller invokes with its ColumnScope,
 * reading and writing the MutableState holders it receives from the constructor. Four rows follow
 * one another, separated by IOSDivider: a network block row with its own switch, a freeze switch
 * item, a placeholder item and a clear-prompt item. The switch and clear-prompt handlers are built
 * once through remember and reused across recompositions. The placeholder item's click is decided
 * inline by shizukuReady. Recomposition follows the state holders, so writes to them from the
 * handlers redraw the subtitles and switch states.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSListItem
import com.fenbenor.app.ui.theme.IOSSwitch
import com.fenbenor.app.ui.theme.IOSSwitchItem
import kotlinx.coroutines.CoroutineScope

/**
 * Column content of the advanced page.
 * Layout: network block row with switch | IOSDivider | IOSSwitchItem(Freeze System Update) |
 *         IOSDivider | ListItem(Block system update) |
 *         IOSDivider | ListItem(Clear new version prompt)
 */
class AdvancedSettingsColumn(
    val shizukuReady: Boolean,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val onBlockToggle: () -> Unit,
    val showDialog: MutableState<Boolean>,
    val blockEnabled: MutableState<Boolean>,
    val switchEnabled: MutableState<Boolean>,
    val selectedCount: MutableState<Int>,
    val updateInProgress: MutableState<Boolean>,
    val restoreInProgress: MutableState<Boolean>,
    val updateStatusText: MutableState<String?>,
    val tapCount: MutableIntState,
    val placeholderEnabled: MutableState<Boolean>,
) {

    /**
     * The columnScope argument lets the caller invoke this object from inside a Column block.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only this text area toggles showDialog, and it flips the current value, so a second
            // tap closes what the first opened. weight(1f) makes the text take the width left over
            // after the divider and the switch.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { showDialog.value = !showDialog.value },
            ) {
                Text(
                    text = "禁止软件联网",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.sp),
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "选择应用后禁止其访问网络，重启后需要重新设置",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium.copy(letterSpacing = 0.sp, lineHeight = 19.sp),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // A thin vertical bar, 1dp by 28dp at 60% outline alpha, separates the clickable text
            // from the switch.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(28.dp)
                    .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.6f))
            )
            Spacer(modifier = Modifier.width(12.dp))
            // remember is keyed only on these four values. The MutableState holders are passed but
            // are not keys, so the callback keeps the holder instances from its first build until
            // a key changes. Because the holders are the same objects, value changes made through
            // them still reach the callback without a rebuild.
            val onBlockCheckedChange = remember(shizukuReady, coroutineScope, context, onBlockToggle) {
                SwitchCallback(
                    shizukuReady, coroutineScope, onBlockToggle, selectedCount,
                    showDialog, context, switchEnabled, blockEnabled,
                )
            }
            // The switch is enabled only while switchEnabled is false. Its checked state is read
            // from blockEnabled on each recomposition.
            IOSSwitch(
                checked = blockEnabled.value,
                onCheckedChange = onBlockCheckedChange,
                enabled = !switchEnabled.value,
            )
        }
        IOSDivider()
        // Subtitle shows progress while busy, a read error if the status is unavailable, else the description
        val statusText = if (updateInProgress.value) {
            // Progress takes precedence over the error text. For example, updateInProgress true
            // with restoreInProgress false shows the freezing message. Any non-null
            // updateStatusText shows the fixed read-error text, whatever its contents.
            if (restoreInProgress.value) "正在恢复系统更新…" else "正在冻结系统更新…"
        } else if (updateStatusText.value != null) {
            "系统更新状态暂时无法读取，请检查 Shizuku 后重试"
        } else {
            "暂停系统更新组建，用来阻止系统偷偷更新"
        }
        // This callback uses the same remember keys as the block switch but receives the tap
        // counter and the update status holders instead.
        val onFreezeCheckedChange = remember(shizukuReady, coroutineScope, context, onBlockToggle) {
            SwitchCallback(
                shizukuReady, coroutineScope, onBlockToggle, context,
                tapCount, updateStatusText, updateInProgress, restoreInProgress,
            )
        }
        // The checked state follows restoreInProgress. enabled is false for as long as
        // updateInProgress is true, so the switch cannot be toggled during a running update.
        IOSSwitchItem(
            title = "冻结（暂停）系统更新",
            subtitle = statusText,
            checked = restoreInProgress.value,
            onCheckedChange = onFreezeCheckedChange,
            enabled = !updateInProgress.value,
        )
        IOSDivider()
        IOSListItem(
            title = "阻止系统更新",
            subtitle = "通过占位文件阻止系统更新下载",
            onClick = {
                if (shizukuReady) {
                    // Only flips the flag here; whatever reacts to placeholderEnabled lives
                    // outside this composable.
                    placeholderEnabled.value = !placeholderEnabled.value
                } else {
                    // Without Shizuku the click is handed to onBlockToggle instead of changing
                    // placeholderEnabled.
                    onBlockToggle()
                }
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                    contentDescription = "去启用",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            },
        )
        IOSDivider()
        // Remembered with the same keys as the switch callbacks, so the click action is recreated
        // only when one of them changes.
        val clearPromptAction = remember(shizukuReady, coroutineScope, context, onBlockToggle) {
            ActionFunction(shizukuReady, coroutineScope, onBlockToggle, context)
        }
        IOSListItem(
            title = "清除新版本更新提示",
            subtitle = "清除设置里已经出现的新版本提示",
            onClick = clearPromptAction,
            trailingIcon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                    contentDescription = "去清除",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            },
        )
    }
}
