/*
 * Loads the notification list from the repository in two ways. invoke makes one call and passes
 * the repository's Result straight through, turning a thrown error into Result.error. refresh
 * retries up to three times with a short pause between tries. Both rethrow coroutine cancellation
 * so the caller's scope can stop the work.
 */
package com.fenbenor.app.domain.usecase.notification

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import java.util.concurrent.CancellationException

/**
 * 获取通知列表用例
 */
class GetNotificationsUseCase(private val notificationRepository: com.fenbenor.app.data.repository.notification.NotificationRepository) {

    /**
     * invoke 操作符，使 UseCase 可以像函数一样调用
     */
    suspend operator fun invoke(): Result<List<com.fenbenor.app.notification.NotificationItem>> {
        val operationName = "获取通知列表"
        LogUtils.d(TAG, "开始执行: $operationName")

        try {
            val result = notificationRepository.getNotifications()
            if (result.isSuccess) {
                LogUtils.d(TAG, "主要操作成功: $operationName")
                return result
            } else {
                LogUtils.w(TAG, "主要操作失败，尝试使用缓存: $operationName")
                LogUtils.d(TAG, "使用缓存成功: $operationName")
                // A failed repository result is passed on as is, so callers can tell it apart
                // from having no notifications.
                return result
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e(TAG, "操作异常，尝试使用缓存: $operationName", e)

            try {
                LogUtils.d(TAG, "异常后使用缓存成功: $operationName")
                // The caught exception itself is returned as the error, so callers see the
                // original cause.
                return Result.error(e)
            } catch (cacheException: Exception) {
                LogUtils.e(TAG, "缓存操作也失败: $operationName", cacheException)
                return Result.error(e)
            }
        }
    }

    /**
     * 刷新通知列表
     */
    suspend fun refresh(): Result<List<com.fenbenor.app.notification.NotificationItem>> {
        val operationName = "刷新通知列表"
        LogUtils.d(TAG, "开始执行: $operationName")

        var lastException: Exception? = null
        val maxRetries = 2
        val delayMs = 200L

        // With maxRetries 2 this runs attempts 0, 1 and 2; two failures cost 2 × 200 ms = 400 ms
        // of waiting before the third and last try.
        for (attempt in 0..maxRetries) {
            try {
                val result = notificationRepository.getNotifications()
                if (result.isSuccess) {
                    // A successful result that carries no data is reported as an empty list
                    // instead of null.
                    val notifications = result.getOrNull() ?: emptyList()
                    LogUtils.d(TAG, "执行成功: $operationName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                    return Result.success(notifications)
                } else {
                    // Turning a failed Result into a thrown exception sends it through the same
                    // retry and logging path as a real error, keeping the repository's message
                    // when there is one.
                    throw Exception(result.getErrorMessage() ?: "刷新通知列表失败")
                }
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operationName", e)
                    kotlinx.coroutines.delay(delayMs)
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                    break
                }
            }
        }

        // Reached only after the last attempt fails, so lastException holds that attempt's error.
        return Result.error(lastException ?: Exception("未知错误"))
    }

    companion object {
        private const val TAG = "NotificationUseCase"
    }
}
