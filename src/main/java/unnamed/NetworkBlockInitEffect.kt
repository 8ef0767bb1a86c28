/*
 * Saves one app's network-block choice on the IO dispatcher while a loading flag is raised. On
 * success it re-reads the selected-package set and the enabled switch from the manager, and on
 * failure it shows an error toast.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.utils.AppNetworkBlockManager
import com.fenbenor.app.utils.NetworkBlockedApp
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// AppNetworkBlockPage 中应用联网设置的副作用
suspend fun initNetworkBlock(
    context: Context,
    blockLoading: MutableState<Boolean>,
    page: NetworkBlockedApp,
    visible: Boolean,
    selectedApps: MutableState<Set<String>>,
    blockEnabled: MutableState<Boolean>
) {
    // 显示加载状态
    blockLoading.value = true
    // The finally clears the loading flag even when the IO call throws or the coroutine is
    // cancelled, so the page is not left showing a spinner.
    try {
        val ok = withContext(Dispatchers.IO) {
            initAppNetworkBlock(context, page, visible)
        }
        // Both states are re-read rather than patched locally, so the UI matches what the manager
        // stored.
        if (ok) {
            // 更新已选包名列表和开关状态
            selectedApps.value = AppNetworkBlockManager.getSelectedPackages(context)
            blockEnabled.value = AppNetworkBlockManager.isEnabled(context)
        } else {
            ToastUtils.showError(context, "软件联网设置失败")
        }
    } finally {
        blockLoading.value = false // 隐藏加载状态
    }
}

// One app's choice: stored, and applied at once while the block is on.
private suspend fun initAppNetworkBlock(context: Context, app: NetworkBlockedApp, selected: Boolean): Boolean =
    AppNetworkBlockManager.setAppSelected(context, app.packageName, selected)
