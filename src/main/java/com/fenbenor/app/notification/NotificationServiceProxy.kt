/*
 * Forwards notification list, hide, show and refresh calls to one shared service reference that
 * other code sets with setServiceInstance or clears with cleanup. Hide and show run one at a time
 * under a shared mutex, while list reads and refresh skip it. Exceptions thrown by the service are
 * caught and logged, then returned as an empty list, an error Result, or dropped. Each change of
 * the reference pushes the same connected flag to both event bus states.
 */
package com.fenbenor.app.notification

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 通知服务代理，用于与NotificationHiderService交互
 * 
 * 该代理类作为调用方与通知服务之间的桥梁，负责：
 * - 管理Service实例的引用
 * - 转发通知相关操作到实际的Service实例
 * - 通过互斥锁串行化隐藏/显示操作
 * - 处理服务连接状态变化
 */
object NotificationServiceProxy {
    
    /**
     * 存储当前Service实例的引用
     * 使用@Volatile确保多线程环境下的可见性
     */
    @Volatile
    private var serviceInstance: NotificationHiderService? = null
    /**
     * Taken only by hideNotification and showNotification, so a list read or refresh can run while
     * a hide or show is in progress.
     */
    private val mutex = Mutex()
    
    /**
     * 设置Service实例
     * 更新Service连接的系统状态并记录日志
     */
    fun setServiceInstance(instance: NotificationHiderService?) {
        val oldInstance = serviceInstance
        serviceInstance = instance
        
        // Updates go out only when the reference actually changes, so setting the same instance
        // again, or null twice, sends nothing to the event bus.
        if (oldInstance != instance) {
            LogUtils.d("NotificationServiceProxy", "Service实例变化: $oldInstance -> $instance")
            NotificationEventBus.updateConnectionState(instance != null)
            NotificationEventBus.updateHealthState(instance != null)
        }
    }
    
    /**
     * 检查Service是否可用
     * @return 如果Service实例不为null则返回true
     */
    fun isServiceAvailable(): Boolean {
        return serviceInstance != null
    }
    
    /**
     * 获取Service实例
     * @return NotificationHiderService实例或null
     */
    fun getServiceInstance(): NotificationHiderService? {
        return serviceInstance
    }
    
    /**
     * 获取当前通知列表
     * 通过代理调用Service的相应方法
     * @return 当前被管理的通知列表
     */
    fun getCurrentNotifications(): List<NotificationItem> {
        // An exception and a missing service both yield an empty list, so callers cannot tell them
        // apart.
        return serviceInstance?.let { service ->
            try {
                service.getCurrentNotifications()
            } catch (e: Exception) {
                LogUtils.e("NotificationServiceProxy", "获取通知列表失败", e)
                emptyList()
            }
        } ?: run {
            LogUtils.d("NotificationServiceProxy", "Service未连接，返回空通知列表")
            emptyList()
        }
    }
    
    /**
     * 隐藏通知
     * @param key 通知的唯一标识符
     * @return Result对象，成功时包含true，失败时包含异常信息
     */
    suspend fun hideNotification(key: String): Result<Boolean> = mutex.withLock {
        // The reference is read after the lock is acquired, so a call that waited while the
        // service was cleared gets the not-connected error.
        serviceInstance?.let { service ->
            return@withLock try {
                LogUtils.d("NotificationServiceProxy", "通过代理隐藏通知: $key")
                service.hideNotification(key)
            } catch (e: Exception) {
                LogUtils.e("NotificationServiceProxy", "隐藏通知失败", e)
                Result.error(e)
            }
        } ?: run {
            val error = Exception("Service未连接，无法隐藏通知")
            LogUtils.w("NotificationServiceProxy", error.message ?: "")
            Result.error(error)
        }
    }
    
    /**
     * 显示通知
     * @param key 通知的唯一标识符
     * @return Result对象，成功时包含true，失败时包含异常信息
     */
    suspend fun showNotification(key: String): Result<Boolean> = mutex.withLock {
        // Shares the mutex with hideNotification, so a show of the same key waits for a pending
        // hide to finish.
        serviceInstance?.let { service ->
            return@withLock try {
                LogUtils.d("NotificationServiceProxy", "通过代理显示通知: $key")
                service.showNotification(key)
            } catch (e: Exception) {
                LogUtils.e("NotificationServiceProxy", "显示通知失败", e)
                Result.error(e)
            }
        } ?: run {
            val error = Exception("Service未连接，无法显示通知")
            LogUtils.w("NotificationServiceProxy", error.message ?: "")
            Result.error(error)
        }
    }
    
    /**
     * 刷新通知列表
     * 触发Service重新加载通知信息
     */
    suspend fun refreshNotifications() {
        // A failure or a missing service is only logged, and the caller gets no signal either way.
        serviceInstance?.let { service ->
            try {
                LogUtils.d("NotificationServiceProxy", "通过代理触发通知刷新")
                service.refreshNotifications()
            } catch (e: Exception) {
                LogUtils.e("NotificationServiceProxy", "刷新通知失败", e)
            }
        } ?: run {
            LogUtils.d("NotificationServiceProxy", "Service未连接，无法刷新通知")
        }
    }
    
    /**
     * 清理资源
     * 重置Service实例引用并更新系统状态
     */
    fun cleanup() {
        LogUtils.d("NotificationServiceProxy", "清理Service代理状态")
        // Unlike setServiceInstance(null), both flags are sent false even when the reference was
        // already null.
        serviceInstance = null
        NotificationEventBus.updateConnectionState(false)
        NotificationEventBus.updateHealthState(false)
    }
}
