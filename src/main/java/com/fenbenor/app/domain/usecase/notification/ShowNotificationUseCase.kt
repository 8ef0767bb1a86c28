/*
 * Shows one notification through the repository, with up to three attempts 200 ms apart. An
 * invalid key is rejected before any attempt. Failures are reported as a Result, while
 * cancellation is rethrown.
 */
package com.fenbenor.app.domain.usecase.notification

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.repository.notification.NotificationRepository
import com.fenbenor.app.notification.NotificationValidationUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class ShowNotificationUseCase(
    private val notificationRepository: NotificationRepository
) {

    companion object {
        private const val TAG = "NotificationUseCase"
    }

    suspend operator fun invoke(notificationKey: String): Result<Unit> {
        // A non-null value from the validator is the error to return as is; null means the key
        // passed and the repository is called.
        NotificationValidationUtils.validateNotificationKey(notificationKey)?.let { return it }
        
        val actionDescription = "显示通知: $notificationKey"
        LogUtils.d(TAG, "开始执行: $actionDescription")
        
        var attempt = 0
        var lastException: Exception? = null
        
        // attempt takes the values 0, 1 and 2, so there are three calls at most, with a 200 ms
        // pause after each of the first two failures.
        while (attempt <= 2) {
            try {
                val result = notificationRepository.showNotification(notificationKey)
                if (result.isSuccess) {
                    val retrySuffix = if (attempt > 0) " (重试第${attempt}次)" else ""
                    LogUtils.d(TAG, "执行成功: $actionDescription$retrySuffix")
                    return Result.success(Unit)
                } else {
                    // Turning a failed Result into an exception sends it through the same retry
                    // branch as a thrown error and keeps the repository's message.
                    throw Exception(result.getErrorMessage() ?: "显示通知失败")
                }
            } catch (e: CancellationException) {
                // This clause must come before the general Exception clause, which would otherwise
                // catch cancellation and retry it; rethrowing lets the coroutine stop.
                LogUtils.d(TAG, "操作被取消: $actionDescription")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt > 2) {
                    LogUtils.e(TAG, "执行失败: $actionDescription", lastException)
                    return Result.error(lastException ?: Exception("未知错误"))
                }
                LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $actionDescription", lastException)
                delay(200L)
            }
        }
        
        return Result.error(lastException ?: Exception("未知错误"))
    }
}
