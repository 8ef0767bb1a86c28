/*
 * Two suspending helpers: one animates a pager to a page, the other flips the system-apps-only
 * preference and updates view model state only once saving succeeds.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.ui.notification.NotificationViewModel

suspend fun PagerState.animateToPage(page: Int) {
    animateScrollToPage(page)
}

suspend fun NotificationViewModel.toggleShowOnlySystemApps() {
    val newValue = !_showOnlySystemApps.value
    val result = setDisplayPreferenceUseCase(newValue)
    if (result.isSuccess) {
        // Set only on success, so a failed save leaves the toggle at its old value.
        _showOnlySystemApps.value = newValue
        LogUtils.d("NotificationViewModel", "切换仅显示系统应用: $newValue")
    } else {
        LogUtils.e("NotificationViewModel", "设置显示偏好失败: ${result.errorMessage}")
    }
}
