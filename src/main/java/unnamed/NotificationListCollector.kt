/*
 * Feeds each emitted notification list into the view model, storing the unfiltered list first and
 * then publishing the filtered one wrapped in a success result, with counts logged before and
 * after filtering.
 */
package unnamed

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.notification.NotificationItem
import com.fenbenor.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.flow.FlowCollector

// Stores each raw notification list, then publishes it after the user's filters are applied
class NotificationListCollector(private val viewModel: NotificationViewModel) : FlowCollector<List<NotificationItem>> {
    override suspend fun emit(value: List<NotificationItem>) {
        LogUtils.d("NotificationViewModel", "收到通知更新，数量: ${value.size}")
        // Stored before filtering, so the raw list is kept even when the user's filters drop every
        // item.
        viewModel._rawNotifications.value = value
        val filtered = viewModel.applyUserFilters(value)
        // Published as a success even when filtering leaves the list empty.
        viewModel._notifications.value = Result.success(filtered)
        LogUtils.d("NotificationViewModel", "过滤后通知数量: ${filtered.size}")
    }
}
