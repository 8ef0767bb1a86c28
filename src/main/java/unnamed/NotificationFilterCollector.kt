/*
 * Collects Boolean emissions and, on each one, re-runs the view model's user filters over its raw
 * notifications. The filtered list replaces the published notifications as a successful Result.
 */
package unnamed

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.flow.FlowCollector

public class NotificationFilterCollector(
    public val viewModel: NotificationViewModel
) : FlowCollector<Boolean> {

    // Re-applies the user's filters to the raw notifications whenever a setting changes.
    public suspend fun refilterNotifications(enabled: Boolean) {
        val value = viewModel._rawNotifications.value
        // With no raw notifications it returns before logging, so the current _notifications value
        // stays as it is.
        if (value.isEmpty()) {
            return
        }
        LogUtils.d("NotificationViewModel", "\u8bbe\u7f6e\u53d8\u5316\uff0c\u91cd\u65b0\u8fc7\u6ee4\u901a\u77e5")
        val applyUserFilters = viewModel.applyUserFilters(value)
        // Replaces the published value as a whole, so earlier filter results are dropped.
        viewModel._notifications.value = Result.success(applyUserFilters)
        LogUtils.d("NotificationViewModel", "\u91cd\u65b0\u8fc7\u6ee4\u540e\u901a\u77e5\u6570\u91cf: " + applyUserFilters.size)
    }

    override suspend fun emit(value: Boolean) {
        refilterNotifications(value)
    }
}
