package unnamed

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows why the update history could not be collected (kind 3) in the dialog's text view.
 */
class ErrorEmitter(
    private val textView: TextView,
    private val error: Exception,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        textView.text = "❌ 获取更新日志失败\n\n错误详情：${error.message}"
    }
}
