/*
 * Publishes notification lists and two service flags (connected, healthy) to any number of
 * collectors. The list goes through a SharedFlow with replay 1, so a collector that subscribes
 * late still gets the most recent list. Connection and health are StateFlows, and each also has a
 * plain getter that reads the current value without suspending. emitNotifications suspends. The
 * update methods change state and log only on a real transition.
 */
package com.fenbenor.app.notification

import com.fenbenor.app.common.LogUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 通知事件总线 - 提供响应式的事件订阅机制
 */
object NotificationEventBus {
    
    // 共享事件流，适合多播场景
    private val _notificationUpdates = MutableSharedFlow<List<NotificationItem>>(
        replay = 1,           // 保留最后1个事件，方便新订阅者获取当前状态
        extraBufferCapacity = 4 // 额外缓冲4个事件，防止高频更新时阻塞
    )
    
    /**
     * 通知数据更新事件流
     */
    val notificationUpdates: SharedFlow<List<NotificationItem>> = _notificationUpdates.asSharedFlow()
    
    // 服务连接状态流
    private val _serviceConnectionState = MutableStateFlow(false)
    val serviceConnectionState: StateFlow<Boolean> = _serviceConnectionState.asStateFlow()
    
    /**
     * 服务连接状态
     */
    val isServiceConnected: Boolean
        get() = _serviceConnectionState.value
    
    // 服务健康状态流
    private val _serviceHealthState = MutableStateFlow(true)
    val serviceHealthState: StateFlow<Boolean> = _serviceHealthState.asStateFlow()
    
    /**
     * 服务健康状态
     */
    val isServiceHealthy: Boolean
        get() = _serviceHealthState.value
    
    /**
     * 发射通知数据更新事件
     * @param notifications 最新的通知列表
     */
    suspend fun emitNotifications(notifications: List<NotificationItem>) {
        // With replay 1 and 4 extra buffer slots, emit suspends only when the buffer is full and a
        // subscriber is slow. Errors are logged and not rethrown.
        try {
            // 记录发射事件数量用于调试
            LogUtils.d("NotificationEventBus", "推送通知数据更新，数量: ${notifications.size}")
            
            // 发射事件（挂起操作）
            _notificationUpdates.emit(notifications)
        } catch (e: Exception) {
            LogUtils.e("NotificationEventBus", "推送通知数据失败", e)
        }
    }
    
    /**
     * 重置事件总线状态
     */
    fun reset() {
        LogUtils.d("NotificationEventBus", "重置事件总线状态")
        // Only the two flags return to their initial values. The replayed list stays cached, so
        // new collectors still receive the last list.
        _serviceConnectionState.value = false
        _serviceHealthState.value = true
    }
    
    /**
     * 更新服务连接状态
     * @param connected 是否已连接
     */
    fun updateConnectionState(connected: Boolean) {
        // A StateFlow already ignores equal values. This check keeps the log to real changes, e.g.
        // a false -> true transition.
        if (_serviceConnectionState.value != connected) {
            LogUtils.d("NotificationEventBus", "Service连接状态变化: ${_serviceConnectionState.value} -> $connected")
            _serviceConnectionState.value = connected
        }
    }
    
    /**
     * 更新服务健康状态
     * @param healthy 是否健康
     */
    fun updateHealthState(healthy: Boolean) {
        if (_serviceHealthState.value != healthy) {
            LogUtils.d("NotificationEventBus", "Service健康状态变化: ${_serviceHealthState.value} -> $healthy")
            _serviceHealthState.value = healthy
        }
    }
}
