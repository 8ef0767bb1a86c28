/*
 * Turns the result of writing the screen lock time into one toast on the application context,
 * chosen by success.
 */
package unnamed

import com.fenbenor.app.XuanJieApplication
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Main-thread notice after the screen lock time was written (ScreenTimeoutDialogKt.applyTimeoutImmediately). */
class TimeoutAppliedNotice(
    private val totalSeconds: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val success: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = XuanJieApplication.instance
        if (success) {
            // totalSeconds is split by integer division and remainder, for example 179 gives 2 分
            // 59 秒.
            ToastUtils.showSuccess(context, "屏幕锁定时间已设置为 ${totalSeconds / 60} 分 ${totalSeconds % 60} 秒")
        } else {
            ToastUtils.showError(context, "设置屏幕锁定时间失败")
        }
    }
}
