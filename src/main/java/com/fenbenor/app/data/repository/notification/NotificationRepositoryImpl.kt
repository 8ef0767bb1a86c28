/*
 * Repository that joins a local data source, which stores per-key hidden flags and a
 * show-only-system-apps setting, with the NotificationServiceProxy and NotificationEventBus
 * singletons. Stored state is read and written by passing straight through to the local source.
 * Listing notifications never waits for the service: when it is disconnected or the proxy has
 * nothing cached, the call returns an empty success. Hiding and showing first act through the
 * proxy, then update the stored flag, and retry that pair up to three times.
 */
package com.fenbenor.app.data.repository.notification

import android.content.Context
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.source.local.notification.NotificationLocalDataSource
import com.fenbenor.app.notification.NotificationEventBus
import com.fenbenor.app.notification.NotificationItem
import com.fenbenor.app.notification.NotificationServiceProxy
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 通知仓库实现类
 */
class NotificationRepositoryImpl(
    private val localDataSource: NotificationLocalDataSource,
    private val context: Context
) : NotificationRepository {
    
    companion object {
        private const val TAG = "NotificationRepository"
    }
    
    /**
     * Returns the local source's Result as-is, with no logging and no call to the proxy.
     */
    override suspend fun getNotificationHiddenState(notificationKey: String): Result<Boolean> {
        return localDataSource.getNotificationHiddenState(notificationKey)
    }
    
    override suspend fun getNotificationHiddenStates(): Result<Map<String, Boolean>> {
        return localDataSource.getAllHiddenStates()
    }
    
    override suspend fun getNotifications(): Result<List<NotificationItem>> {
        return try {
            LogUtils.d(TAG, "=== Repository获取通知（异步模式）===")
            
            // 检查服务连接状态
            val isConnected = NotificationEventBus.isServiceConnected
            LogUtils.d(TAG, "Service连接状态: $isConnected")
            
            // A disconnected service gives an empty success rather than an error, so callers
            // cannot tell "not connected yet" apart from "no notifications".
            if (!isConnected) {
                // Service未连接，返回空列表，等待事件推送
                LogUtils.d(TAG, "Service未连接，返回空列表，等待事件推送")
                return Result.success(emptyList())
            }
            
            // Service已连接，尝试获取缓存的通知数据
            val cachedNotifications = NotificationServiceProxy.getCurrentNotifications()
            LogUtils.d(TAG, "Service已连接，获取到${cachedNotifications.size}个现有通知")
            
            if (cachedNotifications.isNotEmpty()) {
                LogUtils.d(TAG, "返回现有通知数据")
                Result.success(cachedNotifications)
            } else {
                // 缓存为空，触发一次刷新
                LogUtils.d(TAG, "没有现有数据，触发刷新")
                // The refresh is not awaited and its outcome is not read, so this call still
                // returns an empty list even when the refresh finds notifications.
                NotificationServiceProxy.refreshNotifications()
                
                // 返回空列表，等待Service通过EventBus推送数据
                Result.success(emptyList())
            }
            
        } catch (e: Exception) {
            // Any exception thrown by the proxy calls is turned into Result.error instead of
            // propagating to the caller.
            LogUtils.e(TAG, "获取通知失败", e)
            Result.error(e)
        }
    }
    
    override suspend fun getShowOnlySystemApps(): Result<Boolean> {
        return localDataSource.getShowOnlySystemApps()
    }
    
    override suspend fun hideNotification(notificationKey: String): Result<Unit> {
        val operationContent = "隐藏通知: $notificationKey"
        LogUtils.d(TAG, "开始执行: $operationContent")
        
        // Holds the failure from the most recent attempt, which becomes the final error after the
        // last retry.
        var lastException: Exception? = null
        
        // 最多尝试3次，失败后间隔200ms重试
        repeat(3) { attempt ->
            try {
                LogUtils.d(TAG, "通过代理隐藏通知: $notificationKey")
                // The proxy runs before the flag is saved, so a failed hide saves nothing. If the
                // save fails after the proxy succeeded, the next attempt calls the proxy again.
                val hideResult = NotificationServiceProxy.hideNotification(notificationKey)
                if (!hideResult.isSuccess) {
                    throw Exception("隐藏通知操作失败: ${hideResult.errorMessage}")
                }
                
                val saveResult = localDataSource.saveNotificationHiddenState(notificationKey, true)
                if (!saveResult.isSuccess) {
                    throw Exception("保存隐藏状态失败: ${saveResult.errorMessage}")
                }
                
                LogUtils.d(TAG, "执行成功: $operationContent" + if (attempt > 0) " (重试第${attempt}次)" else "")
                // repeat takes an inline lambda, so this return leaves hideNotification itself and
                // ends the retries on the first success.
                return Result.success(Unit)
                
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "操作被取消: $operationContent")
                throw e
            } catch (e: Exception) {
                lastException = e
                // Attempts are numbered 0, 1 and 2, and only the first two failures wait. The
                // worst case is three tries with two 200 ms delays, about 400 ms of waiting.
                if (attempt < 2) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operationContent", e)
                    delay(200)
                }
            }
        }
        
        LogUtils.e(TAG, "执行失败: $operationContent", lastException)
        // The fallback only matters if lastException is still null, which does not happen once all
        // three attempts have failed.
        return Result.error(lastException ?: Exception("未知错误"))
    }
    
    override suspend fun setShowOnlySystemApps(showOnly: Boolean): Result<Unit> {
        return localDataSource.setShowOnlySystemApps(showOnly)
    }
    
    /**
     * Works like hideNotification: the proxy show runs first, then the stored hidden flag is
     * removed, with the same three tries and 200 ms delays.
     */
    override suspend fun showNotification(notificationKey: String): Result<Unit> {
        val operationContent = "显示通知: $notificationKey"
        LogUtils.d(TAG, "开始执行: $operationContent")
        
        var lastException: Exception? = null
        
        // 最多尝试3次，失败后间隔200ms重试
        repeat(3) { attempt ->
            try {
                LogUtils.d(TAG, "通过代理显示通知: $notificationKey")
                val showResult = NotificationServiceProxy.showNotification(notificationKey)
                if (!showResult.isSuccess) {
                    throw Exception("显示通知操作失败: ${showResult.errorMessage}")
                }
                
                // Runs only after the proxy succeeded. A failure here retries the proxy show as
                // well.
                val removeResult = localDataSource.removeNotificationHiddenState(notificationKey)
                if (!removeResult.isSuccess) {
                    throw Exception("移除隐藏状态失败: ${removeResult.errorMessage}")
                }
                
                LogUtils.d(TAG, "执行成功: $operationContent" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(Unit)
                
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "操作被取消: $operationContent")
                throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt < 2) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operationContent", e)
                    delay(200)
                }
            }
        }
        
        LogUtils.e(TAG, "执行失败: $operationContent", lastException)
        return Result.error(lastException ?: Exception("未知错误"))
    }
}
