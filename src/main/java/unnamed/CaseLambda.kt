/*
 * Case 2 draws a row with a count label and a trailing arrow, and runs that composable body
 * directly with p1 as the Composer and p2 as its Int argument. Case 11 can show a toast and then
 * opens the phone dialer for a number. Each case reads capture, p1 and p2 as its own types, so an
 * argument of any other type throws ClassCastException before the case does any work.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.fenbenor.app.utils.ToastUtils

/**
 * Dispatches one of the app's two-argument callbacks on caseId, and each case reads capture as its
 * own type. A caseId with no branch does nothing and yields Unit.
 */
class CaseLambda(
    private val capture: Any?,
    private val caseId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            2 -> {
                val state = capture as MutableIntState
                val content: @Composable () -> Unit = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only a positive count is placed in the label. For example, 3 gives the
                        // count text, while 0 or -1 gives the fixed alternative text.
                        Text(
                            text = if (state.intValue != 0 && state.intValue > 0) "显示${state.intValue}个" else "不显示",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // The arrow is decorative, so contentDescription is null and accessibility
                        // services skip it.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                // A composable lambda is compiled to a (Composer, Int) function
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }
            11 -> {
                val context = capture as Context
                // p1 is the number to dial and p2 is a label shown in a toast before dialing. An
                // empty label skips the toast, but the dialer still opens.
                val phoneNumber = p1 as String
                val eventLabel = p2 as String
                try {
                    if (eventLabel.isNotEmpty()) {
                        ToastUtils.show(context, "请手动输入：${eventLabel}")
                    }
                    // Uri.encode percent-escapes characters such as spaces or # so that the whole
                    // number stays inside the tel URI.
                    val uri = Uri.parse("tel:${Uri.encode(phoneNumber)}")
                    val intent = Intent(Intent.ACTION_DIAL, uri).apply {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                        // Activity, such as an application context.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (_: Exception) {
                    // Any failure, including ActivityNotFoundException when no app handles
                    // ACTION_DIAL, ends in an error toast instead of propagating to the caller.
                    ToastUtils.showOperationError(context, "打开拨号盘")
                }
            }
        }
        // Every case reaches here and yields Unit.
        return Unit
    }
}
