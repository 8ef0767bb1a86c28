package unnamed

import com.fenbenor.app.ui.notification.NotificationViewModel

internal suspend fun restoreNotification(self: NotificationViewModel, id: String) {
        val r = self.showNotificationUseCase(id)
        // Both outcomes write _operationResult, so each restore call replaces the previous result.
        if (r.isSuccess) {
                self._operationResult.value =
                        com.fenbenor.app.common.Result.success("已恢复")
        } else {
                self._operationResult.value =
                        com.fenbenor.app.common.Result.error(
                                Exception("恢复失败: ${r.errorMessage}")
                        )
        }
}
