/*
 * Toggles app network blocking from a switch. It shows a loading flag and flips the switch at
 * once, then applies the setting on the IO dispatcher. Afterwards it reloads the enabled state and
 * selection from AppNetworkBlockManager. switchIndex sets the shape of selectedState: an Int count
 * for 0, a package collection otherwise.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.utils.AppNetworkBlockManager
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppNetworkBlockToggleCoroutine(private val switchIndex: Int, private val target: Boolean, private val context: Context, private val loadingState: MutableState<Boolean>, private val enabledState: MutableState<Boolean>, private val selectedState: MutableState<Any>) {
    suspend operator fun invoke() {
        loadingState.value = true
        val oldEnabled = enabledState.value
        // Set before the IO call so the switch moves at once; oldEnabled lets the catch branch
        // restore it.
        enabledState.value = target
        LogUtils.i("AppNetworkBlock", if (switchIndex == 0) "高级页开关点击: target=$target, selected=${selectedState.value as Int}" else "设定页开关点击: target=$target, selected=${(selectedState.value as Collection<*>).size}")
        try {
            // Apply the setting off the main thread
            val result = withContext(Dispatchers.IO) {
                setNetworkBlockCoroutine(context, target)
            }
            // The manager's stored state, not target, decides the final switch value, so a partly
            // applied change shows what the manager reports afterwards.
            enabledState.value = AppNetworkBlockManager.isEnabled(context)
            if (switchIndex == 0) {
                selectedState.value = AppNetworkBlockManager.getSelectedPackages(context).size
            } else {
                selectedState.value = AppNetworkBlockManager.getSelectedPackages(context)
            }
            // A toast appears only when some package failed: mixed results give the partial
            // message, no successes give the general one, and all successes show nothing.
            if (result.failedPackages.isNotEmpty()) {
                if (result.successfulPackages.isNotEmpty()) {
                    ToastUtils.showError(context, "部分软件设置失败")
                } else {
                    ToastUtils.showError(context, "禁止软件联网设置失败")
                }
            }
        } catch (e: Exception) {
            enabledState.value = oldEnabled
            ToastUtils.showError(context, "禁止软件联网设置失败")
            LogUtils.w("AppNetworkBlock", if (switchIndex == 0) "高级页开关设置异常" else "设定页开关设置异常", e)
        } finally {
            loadingState.value = false
        }
    }
}
