/*
 * Listens to system notification callbacks and keeps a key-to-NotificationItem cache of active and
 * snoozed notifications. It publishes that cache, sorted by originalIndex, through
 * NotificationEventBus. On connect it registers itself with NotificationServiceProxy, marks the
 * bus connected, then launches a load of saved hidden states and a full rebuild. On disconnect it
 * undoes these steps and cancels its scope. A post replaces one entry. A removal, hide or show
 * rebuilds the whole cache from the platform's active and snoozed lists.
 */
package com.fenbenor.app.notification

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.source.local.notification.NotificationLocalDataSource
import com.fenbenor.app.data.source.local.notification.NotificationLocalDataSourceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NotificationHelpers

class NotificationHiderService : NotificationListenerService() {

    /**
     * Keyed by sbn.key. Each item's originalIndex is the cache size when the item was built, so
     * sorting by it reproduces insertion order.
     */
    internal val notificationCache = HashMap<String, NotificationItem>()
    /**
     * A failed lookup is cached as the package name itself, so that package is not looked up
     * again.
     */
    private val appLabelCache = HashMap<String, String>()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs a
     * launched body at once when the caller is already on the main thread. After cancel, a launch
     * here does not run its body.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Lazy, so the service context is used only on first access, not during construction.
     */
    private val localDataSource: NotificationLocalDataSource by lazy { NotificationLocalDataSourceImpl(this) }

    override fun onListenerConnected() {
        super.onListenerConnected()
        LogUtils.i("NotificationHiderService", "NotificationHiderService 连接成功")
        
        // 设置服务代理
        NotificationServiceProxy.setServiceInstance(this)
        NotificationEventBus.updateConnectionState(true)
        
        // 异步加载已保存的隐藏状态
        serviceScope.launch {
            // Hidden flags land only on keys already in the cache when the load finishes. If this
            // runs before the rebuild below, it may find nothing to update.
            loadHiddenStatesAsync()
        }
        
        // 立即推送当前通知列表
        serviceScope.launch {
            refreshAndPushNotifications()
        }
        
        LogUtils.i("NotificationHiderService", "服务连接完成，立即推送数据")
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        LogUtils.i("NotificationHiderService", "NotificationHiderService 连接断开")
        
        // 更新状态并清理
        NotificationEventBus.updateConnectionState(false)
        NotificationServiceProxy.setServiceInstance(null)
        notificationCache.clear()
        
        // 取消所有协程
        serviceScope.cancel()
        
        LogUtils.i("NotificationHiderService", "服务断开清理完成")
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        LogUtils.d("NotificationHiderService", "onNotificationPosted: ${sbn.packageName}")
        serviceScope.launch {
            // A key already present keeps its index, so an update stays in place in the sorted
            // list. A posted notification is active, so it is not hidden.
            val existing = notificationCache[sbn.key]
            // For a new key, the index is the size before insertion, so the item sorts last. For
            // example, with 3 cached items, a new key gets originalIndex 3.
            notificationCache[sbn.key] = createNotificationItem(sbn, false)
                .let { item -> existing?.let { item.copy(originalIndex = it.originalIndex) } ?: item }
            // This launches a further coroutine, so the list snapshot is taken when that coroutine
            // runs.
            pushNotificationsToUI()
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
        LogUtils.d("NotificationHiderService", "通知移除: ${sbn.packageName} - ${getDisplayTitle(sbn)}")
        // The whole cache is rebuilt rather than one key dropped, so every originalIndex is
        // reassigned from the platform lists.
        serviceScope.launch { refreshAndPushNotifications() }
    }

    suspend fun hideNotification(key: String): Result<Boolean> =
        NotificationValidationUtils.validateNotificationKey(key)?.let {
            when (it) {
                is Result.Success ->
                    Result.Success(false)
                is Result.Error ->
                    Result.Error(it.exception)
                is Result.Loading ->
                    Result.Loading(if (it.data != null) false else null)
                is Result.Empty ->
                    Result.Empty
            }
        } ?: withContext(Dispatchers.Default) {
            try {
                NotificationHelpers.snoozeForever(this@NotificationHiderService, key)
                // refreshNotifications only launches a coroutine, so Success(true) is returned
                // before the rebuild has run or pushed.
                refreshNotifications()
                Result.Success(true)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

    suspend fun showNotification(key: String): Result<Boolean> =
        NotificationValidationUtils.validateNotificationKey(key)?.let {
            when (it) {
                is Result.Success ->
                    Result.Success(false)
                is Result.Error ->
                    Result.Error(it.exception)
                is Result.Loading ->
                    Result.Loading(if (it.data != null) false else null)
                is Result.Empty ->
                    Result.Empty
            }
        } ?: withContext(Dispatchers.Default) {
            try {
                // 以极短时长重新暂停，使通知恢复显示
                snoozeNotification(key, 1L)
                refreshNotifications()
                Result.Success(true)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

    /**
     * Fire-and-forget: callers cannot await completion or see failures, which are handled inside
     * refreshAndPushNotifications.
     */
    fun refreshNotifications() {
        // 使用协程来处理异步刷新操作
        serviceScope.launch {
            refreshAndPushNotifications()
        }
    }
    
    /**
     * 将缓存的通知按原始顺序推送到事件总线
     */
    internal fun pushNotificationsToUI() {
        serviceScope.launch {
            // The sorted copy is built when this coroutine runs, so it reflects any cache writes
            // made before then.
            NotificationEventBus.emitNotifications(notificationCache.values.sortedBy { it.originalIndex })
        }
    }
    
    /**
     * 异步加载已保存的隐藏状态，并应用到缓存中的通知
     */
    internal suspend fun loadHiddenStatesAsync() {
        try {
            LogUtils.d("NotificationHiderService", "开始异步加载隐藏状态")
            val result = localDataSource.getAllHiddenStates()
            if (result.isSuccess) {
                // A successful result with null data is treated as no saved states. On failure,
                // the cache is left untouched.
                val hiddenStates = result.getOrNull() ?: emptyMap()
                LogUtils.d("NotificationHiderService", "加载${hiddenStates.size}个隐藏状态")
                var updatedCount = 0
                // Stored keys with no cached notification are skipped and not counted.
                for ((key, isHidden) in hiddenStates) {
                    val item = notificationCache[key]
                    if (item != null) {
                        notificationCache[key] = item.copy(isHidden = isHidden)
                        updatedCount++
                    }
                }
                // Nothing is pushed when no cached key matched.
                if (updatedCount > 0) {
                    LogUtils.d("NotificationHiderService", "更新了${updatedCount}个通知的隐藏状态")
                    pushNotificationsToUI()
                    LogUtils.d("NotificationHiderService", "推送更新后的通知状态")
                }
            } else {
                LogUtils.w("NotificationHiderService", "加载隐藏状态失败: ${result.getErrorMessage()}")
            }
        } catch (e: Exception) {
            LogUtils.e("NotificationHiderService", "异步加载隐藏状态失败", e)
        }
    }
    
    /**
     * 刷新并推送通知列表
     */
    suspend fun refreshAndPushNotifications() {
        try {
            LogUtils.d("NotificationHiderService", "=== 开始刷新并推送通知列表 ===")
            val active = activeNotifications
            val snoozed = getSnoozedNotifications()
            
            // A null list from either call is logged as 0, and the loops below skip it.
            LogUtils.d("NotificationHiderService", "通知统计: 活跃${active?.size ?: 0}个, 暂停${snoozed?.size ?: 0}个")
            LogUtils.d("NotificationHiderService", "清空之前的状态: ${notificationCache.size}个")
            
            // Clearing first restarts originalIndex at 0. Active items come before snoozed ones:
            // with 2 active and 1 snoozed, the indices are 0, 1 and 2.
            notificationCache.clear()
            active?.forEach { 
                notificationCache[it.key] = createNotificationItem(it, false)
            }
            snoozed?.forEach { 
                notificationCache[it.key] = createNotificationItem(it, true)
            }
            
            // 推送到事件总线
            pushNotificationsToUI()
            // Health becomes true only after a full rebuild completes without throwing.
            NotificationEventBus.updateHealthState(true)
            LogUtils.d("NotificationHiderService", "通知刷新完成，推送${notificationCache.size}个通知")
            
        } catch (e: Exception) {
            LogUtils.e("NotificationHiderService", "刷新通知失败", e)
            // 失败时推送空列表
            NotificationEventBus.emitNotifications(emptyList())
            // A failure is shown as an empty list plus an unhealthy state. A later successful
            // refresh sets health back to true.
            NotificationEventBus.updateHealthState(false)
        }
    }
    
    /**
     * 构建NotificationItem
     */
    private fun createNotificationItem(sbn: StatusBarNotification, isSnoozed: Boolean): NotificationItem {
        val appName = getAppLabel(sbn.packageName)
        val title = getDisplayTitle(sbn)
        val extras = sbn.notification.extras
        // Content prefers EXTRA_TEXT, then EXTRA_BIG_TEXT, skipping blank values, and ends with an
        // empty string.
        val content = extras.getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString()?.takeIf { it.isNotBlank() }
            ?: extras.getCharSequence(android.app.Notification.EXTRA_BIG_TEXT)?.toString()?.takeIf { it.isNotBlank() }
            ?: ""
        
        // The index argument is the current cache size. The last argument is the build time for
        // snoozed items and 0 for active ones.
        return NotificationItem(
            sbn.key,
            sbn.packageName,
            appName,
            title,
            content,
            null,
            sbn.isOngoing,
            !sbn.isClearable,
            sbn.postTime,
            isSnoozed,
            notificationCache.size,
            if (isSnoozed) System.currentTimeMillis() else 0L
        )
    }

    private fun getDisplayTitle(sbn: StatusBarNotification): String =
        sbn.notification.extras.run {
            // The title falls back from EXTRA_TITLE to EXTRA_TEXT, then EXTRA_BIG_TEXT, then the
            // app label, skipping blank values.
            getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString()?.takeIf { it.isNotBlank() }
                ?: getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString()?.takeIf { it.isNotBlank() }
                ?: getCharSequence(android.app.Notification.EXTRA_BIG_TEXT)?.toString()?.takeIf { it.isNotBlank() }
                ?: getAppLabel(sbn.packageName)
        }

    private fun getAppLabel(packageName: String): String =
        appLabelCache.getOrPut(packageName) {
            try {
                val packageManager: PackageManager = packageManager
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
                packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                LogUtils.w("NotificationHiderService", "获取应用名称失败: $packageName", e)
                packageName
            }
        }

    /**
     * 获取当前通知列表，按原始顺序排序
     */
    fun getCurrentNotifications(): List<NotificationItem> {
        // Reads the cache directly on the caller's thread without going through serviceScope.
        return notificationCache.values.toList().sortedBy { it.originalIndex }
    }
    
    companion object {
        /**
         * Get current service connection status
         */
        fun getServiceStatus(): String {
            // The returned text depends only on NotificationServiceProxy.isServiceAvailable().
            return if (NotificationServiceProxy.isServiceAvailable()) {
                "服务连接正常"
            } else {
                "服务未连接"
            }
        }
    }
}
