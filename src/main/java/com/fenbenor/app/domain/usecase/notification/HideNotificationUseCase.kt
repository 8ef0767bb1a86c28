/*
 * Hides one notification through the repository and retries a failed hide a bounded number of
 * times. The key is validated before anything else. Each attempt either returns success or becomes
 * an exception, so repository failures and thrown errors share one retry path. Cancellation passes
 * through unchanged. After the last failure, the final exception is returned wrapped in an error
 * Result.
 */
package com.fenbenor.app.domain.usecase.notification

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.repository.notification.NotificationRepository
import com.fenbenor.app.notification.NotificationValidationUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class HideNotificationUseCase(
    private val notificationRepository: NotificationRepository
) {
    companion object {
        private const val TAG = "NotificationUseCase"
        private const val MAX_RETRIES = 2
        private const val RETRY_DELAY_MS = 200L
    }
    
    suspend operator fun invoke(notificationKey: String): Result<Unit> {
        // A non-null validation result is returned as is, before any logging or repository call.
        NotificationValidationUtils.validateNotificationKey(notificationKey)?.let { return it }
        
        val operationDesc = "隐藏通知: $notificationKey"
        LogUtils.d(TAG, "开始执行: $operationDesc")
        
        var retryCount = 0
        var lastException: Exception? = null
        
        // First attempt plus up to MAX_RETRIES retries
        while (retryCount <= MAX_RETRIES) {
            try {
                val result = notificationRepository.hideNotification(notificationKey)
                if (result.isSuccess) {
                    LogUtils.d(TAG, "执行成功: $operationDesc${if (retryCount > 0) " (重试第${retryCount}次)" else ""}")
                    return Result.success(Unit)
                } else {
                    val errorMessage = result.errorMessage ?: "隐藏通知失败"
                    // Throwing here sends a failed Result into the same catch-and-retry path as a
                    // thrown error, keeping its message or a default.
                    throw Exception(errorMessage)
                }
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationDesc")
                throw e
            } catch (e: Exception) {
                lastException = e
                retryCount++
                if (retryCount <= MAX_RETRIES) {
                    LogUtils.w(TAG, "执行失败，准备重试第${retryCount}次: $operationDesc", e)
                    delay(RETRY_DELAY_MS)
                }
            }
        }
        
        LogUtils.e(TAG, "执行失败: $operationDesc", lastException)
        return Result.error(lastException ?: Exception("未知错误"))
    }
}
