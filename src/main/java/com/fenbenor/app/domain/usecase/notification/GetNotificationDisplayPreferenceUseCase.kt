/*
 * Reads the show-only-system-apps setting from the notification repository and wraps it in a
 * Result, falling back to false when the read throws. Each attempt either returns the value,
 * rethrows cancellation, or records the error and waits before the next try.
 */
package com.fenbenor.app.domain.usecase.notification

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 获取通知显示偏好用例（实现重试机制）
 */
class GetNotificationDisplayPreferenceUseCase(
    private val repository: com.fenbenor.app.data.repository.notification.NotificationRepository
) {
    /**
     * invoke 操作符，使 UseCase 可以像函数一样调用
     */
    suspend operator fun invoke(): Result<Boolean> {
        val operationName = "获取通知显示偏好"
        LogUtils.d(TAG, "开始执行: $operationName")

        var lastException: Exception? = null
        var defaultValue: Boolean? = false
        // With 0, the range 0..0 runs exactly one attempt, so a failure goes straight to the
        // fallback; a value of 2 would give three attempts with delayMs between them.
        val maxRetries = 0
        val delayMs = 1000L

        for (attempt in 0..maxRetries) {
            try {
                // A failed repository result becomes false here rather than an exception, so only
                // a thrown error reaches the catch branches.
                val result = repository.getShowOnlySystemApps().getOrDefault(false)
                LogUtils.d(TAG, "执行成功: $operationName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(result)
            } catch (e: CancellationException) {
                // 特殊处理取消异常 - 不重试，直接重新抛出
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e

                // 检查是否需要重试
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operationName", e)
                    delay(delayMs)
                    continue
                } else {
                    // 所有重试都失败，记录最终错误
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                    break
                }
            }
        }

        // 处理最终失败情况
        if (defaultValue != null) {
            LogUtils.w(TAG, "使用默认值: $operationName")
            return Result.success(defaultValue)
        } else {
            return Result.error(lastException ?: Exception("未知错误"))
        }
    }

    companion object {
        private const val TAG = "NotificationUseCase"
    }
}
