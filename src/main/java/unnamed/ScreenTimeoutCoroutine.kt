/*
 * A suspend block that picks one of three toasts from two saved booleans, using the application
 * instance as context.
 */
package unnamed

import com.fenbenor.app.XuanJieApplication
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Main-thread result of the 充电时不会锁定 button (ScreenTimeoutClickListener). */
class ScreenTimeoutCoroutine(
    private val success: Boolean,
    private val stayAwakeWhileCharging: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = XuanJieApplication.instance
        // A failure wins whatever the stay-awake value is; only a success reports which way the
        // setting now points.
        when {
            !success -> ToastUtils.showError(context, "设置失败")
            stayAwakeWhileCharging -> ToastUtils.showSuccess(context, "充电时不会锁定已开启")
            else -> ToastUtils.showSuccess(context, "充电时不会锁定已关闭")
        }
    }
}
