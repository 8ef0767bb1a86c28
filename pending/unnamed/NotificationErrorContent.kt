/*
 * Renders an error panel for the notification list from the Result held in resultState. The panel
 * has a clickable retry row that turns the result's error message into fixed user-facing text,
 * then a thin divider, then a second clickable row for diagnostics. The instance captures the
 * scope, context, view model and two MutableState holders at construction and passes them to a
 * RetryClickHandler used as the first row's click action. The second row builds its
 * PermissionClickHandler from the context alone. Because resultState.value is read during
 * composition, a new Result recomposes the message text.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenbenor.app.common.Result
import com.fenbenor.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; every field is either passed through to a click handler or read while
 * composing.
 */
class NotificationErrorContent(
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: NotificationViewModel,
    private val retryAction: MutableState<Any>,
    private val permissionAction: MutableState<Any>,
    private val resultState: State<Result<List<SystemMessage>>>
) {

    /**
     * Invoked like a composable function; each composition reads resultState and lays out the two
     * rows top to bottom.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(scope, context, viewModel) {
                        // The handler is built once per key set, so recomposition does not create
                        // a new click object. retryAction and permissionAction are not keys, so
                        // swapping those holders keeps the old handler until scope, context or
                        // viewModel changes.
                        RetryClickHandler(scope, context, viewModel, retryAction, permissionAction)
                    })
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Weight 1 makes this column take all the width the arrow icon leaves, which
                // pushes the icon to the row's end.
                Column(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "连接失败",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    
                    val errorMessage = resultState.value.errorMessage
                    // Checks run in order and the first substring match wins, so a message holding
                    // several known fragments gets the earliest mapping. A null message makes
                    // every check false through the elvis and ends at the fallback text, while a
                    // non-null message with no known fragment is shown unchanged. For example, a
                    // message holding only the fifth fragment skips the first four branches and
                    // gets the fifth replacement.
                    val displayMessage =
                        if (errorMessage?.contains("权限未授予") ?: false) {
                            "通知访问权限未授予，请检查权限设置"
                        } else if (errorMessage?.contains("服务连接超时") ?: false) {
                            "通知服务连接超时，请检查权限或重启应用"
                        } else if (errorMessage?.contains("Service连接失败") ?: false) {
                            "通知服务连接失败，请检查通知访问权限是否已正确授予"
                        } else if (errorMessage?.contains("通知服务未连接") ?: false) {
                            "通知服务未连接，请检查通知访问权限"
                        } else if (errorMessage?.contains("Service连接超时") ?: false) {
                            "服务连接超时，可能是权限问题或系统延迟"
                        } else if (errorMessage?.contains("主动连接Service失败") ?: false) {
                            "连接通知服务失败，请确认已授予通知访问权限"
                        } else errorMessage ?: "未知错误，点击重新尝试"

                    Text(
                        text = displayMessage,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    
                    Text(
                        text = "点击重新尝试",
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                
                // The arrow is decorative because the whole row is the click target, so it has no
                // content description.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            
            // Inset by 16dp to line up with the rows' padding, and drawn at 20% of the outline
            // colour.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
            )
            
            // The handler is rebuilt only when context changes, and the 3 is passed through
            // unchanged.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(context) { PermissionClickHandler(context, 3) })
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "💡 查看详细诊断信息",
                    modifier = Modifier.weight(1.0f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                
                Text(
                    text = "点击查看",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
