/*
 * Saves whether only system apps' notifications are shown, through the repository, and reports the
 * outcome as a Result. It uses the same attempt loop as hiding a notification. A failed repository
 * result becomes an exception, cancellation is rethrown, and the last error is returned after
 * logging.
 */
package com.fenbenor.app.domain.usecase.notification

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.repository.notification.NotificationRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class SetNotificationDisplayPreferenceUseCase(
    private val repository: NotificationRepository
) {
    companion object {
        private const val TAG = "NotificationUseCase"
        /**
         * With 0 the loop runs once: the first failure sets retryCount to 1, which skips the delay
         * and ends the loop.
         */
        private const val MAX_RETRIES = 0
        private const val RETRY_DELAY_MS = 1000L
    }
    
    suspend operator fun invoke(showOnlySystemApps: Boolean): Result<Unit> {
        val operationDesc = "设置通知显示偏好: $showOnlySystemApps"
        LogUtils.d(TAG, "开始执行: $operationDesc")
        
        var retryCount = 0
        var lastException: Exception? = null
        
        // First attempt plus up to MAX_RETRIES retries
        while (retryCount <= MAX_RETRIES) {
            try {
                val result = repository.setShowOnlySystemApps(showOnlySystemApps)
                return if (result.isSuccess) {
                    LogUtils.d(TAG, "执行成功: $operationDesc${if (retryCount > 0) " (重试第${retryCount}次)" else ""}")
                    Result.success(Unit)
                } else {
                    // The exception carries the repository's error message and is caught just
                    // below, so this failure goes through the shared logging and error return.
                    throw Exception("设置显示偏好失败: ${result.errorMessage}")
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
