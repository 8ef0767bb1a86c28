/*
 * Hides or restores one notification by key and retries a bounded number of times. caseId 0 hides
 * it and any other value restores it. Both paths snooze through the service, then rewrite the
 * cached entry, then push the cache to the UI, so the UI sees the new state. A failed attempt
 * waits RETRY_DELAY_MS and tries again. When every attempt fails, the last exception is returned
 * inside Result.error instead of being thrown.
 */
package unnamed

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.Constants
import com.fenbenor.app.notification.NotificationHiderService
import java.util.concurrent.CancellationException

suspend fun NotificationToggleCoroutine(key: String, service: NotificationHiderService, caseId: Int): Result<Boolean> {
    val hide = caseId == 0
    val label = if (hide) "隐藏通知: $key" else "恢复通知: $key"
    val retryLimit = Constants.NotificationConfig.RETRY_COUNT
    val delayMillis = Constants.NotificationConfig.RETRY_DELAY_MS
    // 协程启动日志
    LogUtils.d("NotificationHiderService", "开始执行: $label")
    var lastException: Exception? = null
    // The range 0..retryLimit is inclusive, so a limit of 2 gives up to three attempts. Failures
    // on attempts 0 and 1 wait and retry, and a failure on attempt 2 logs the final error.
    for (attempt in 0..retryLimit) {
        try {
            if (hide) {
                // === 隐藏通知 ===
                LogUtils.d("NotificationHiderService", "=== 开始隐藏通知 ===")
                LogUtils.d("NotificationHiderService", "通知key: $key")
                LogUtils.d("NotificationHiderService", "隐藏时长: 94608000000ms (3年)")
                // 1. 使用 Android 原系统隐藏功能
                LogUtils.d("NotificationHiderService", "执行snoozeNotification...")
                // Hiding works by snoozing the notification for HIDE_DURATION_MS, which takes it
                // off the shade for that long.
                service.snoozeNotification(key, Constants.NotificationConfig.HIDE_DURATION_MS)
                // If the key has no cache entry, the ?.let skips the update, but the UI is still
                // pushed.
                LogUtils.d("NotificationHiderService", "snoozeNotification调用完成")

                // 2. 更新内存中的通知状态
                service.notificationCache[key]?.let { item ->
                    service.notificationCache[key] = item.copy(
                        isHidden = true,
                        hiddenTime = System.currentTimeMillis()
                    )
                    LogUtils.d("NotificationHiderService", "内存状态已更新为隐藏")
                }

                // 3. 更新 UI 列表
                service.pushNotificationsToUI()

                LogUtils.d("NotificationHiderService", "=== 通知隐藏成功: $key ===")
            } else {
                // === 恢复通知 ===
                LogUtils.d("NotificationHiderService", "=== 开始恢复通知 ===")
                LogUtils.d("NotificationHiderService", "通知key: $key")
                LogUtils.d("NotificationHiderService", "恢复时长: 100ms")
                // 1. 使用 Android 原系统功能恢复
                LogUtils.d("NotificationHiderService", "执行snoozeNotification恢复...")
                // Restoring re-snoozes the same key for SHOW_DURATION_MS, so the system shows the
                // notification again once that short snooze ends.
                service.snoozeNotification(key, Constants.NotificationConfig.SHOW_DURATION_MS)
                LogUtils.d("NotificationHiderService", "snoozeNotification恢复调用完成")

                // 2. 更新内存中的通知状态
                service.notificationCache[key]?.let { item ->
                    service.notificationCache[key] = item.copy(
                        isHidden = false,
                        hiddenTime = 0L
                    )
                    // hiddenTime is reset to 0 together with isHidden = false.
                    LogUtils.d("NotificationHiderService", "内存状态已更新为显示")
                }

                // 3. 更新 UI 列表
                service.pushNotificationsToUI()

                LogUtils.d("NotificationHiderService", "=== 通知恢复成功: $key ===")
            }
            LogUtils.d("NotificationHiderService", "执行成功: $label${if (attempt > 0) " (重试第${attempt}次)" else ""}")
            return Result.success(true)
        } catch (e: CancellationException) {
            // 协程被取消
            LogUtils.d("NotificationHiderService", "操作被取消: $label")
            // Cancellation is rethrown instead of retried so that the coroutine stops. This catch
            // must come before the generic Exception catch, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            lastException = e
            if (attempt < retryLimit) {
                LogUtils.w("NotificationHiderService", "执行失败，准备重试第${attempt + 1}次: $label", e)
                // delay suspends and can be cancelled, so a cancellation during the wait also ends
                // the loop.
                kotlinx.coroutines.delay(delayMillis)
            } else {
                LogUtils.e("NotificationHiderService", "执行失败: $label", e)
            }
        }
    }
    // Reached only when no attempt succeeded. A negative retryLimit runs no attempts and leaves
    // lastException null, which falls back to the generic error.
    return com.fenbenor.app.common.Result.error(lastException ?: Exception("未知错误"))
}
