package unnamed

import android.widget.TextView

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** 合并的 lambda/Flow collector。 */
class ServiceStateCollector(private val owner: Any, private val caseIndex: Int) :
    FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Null values are dropped rather than forwarded.
            1 -> if (value != null) (owner as FlowCollector<Any>).emit(value)
            2 -> {
                val connected = value as Boolean
                LogUtils.d("NotificationViewModel", "Service连接状态变化: $connected")
                val current = (owner as NotificationViewModel)._notifications.value
                // A disconnect during loading only logs. The notification state is left untouched,
                // so the loading state is kept.
                if (!connected && current.isLoading) {
                    LogUtils.d(
                        "NotificationViewModel",
                        "Service断开，保持加载状态等待重连",
                    )
                }
            }
            else -> {
                val isCharing = value as Boolean
                // The TextView is updated after switching to Dispatchers.Main, since Android views
                // must be touched on the main thread.
                withContext(
                    Dispatchers.Main,
                    SuspendToggle(isCharing, owner as TextView, null, 3) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }
}
