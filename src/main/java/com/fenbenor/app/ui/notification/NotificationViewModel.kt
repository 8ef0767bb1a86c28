/*
 * Holds the notification screen's state as read-only StateFlows and routes user actions to the
 * notification use cases. The init block starts several coroutines: one combines the raw list with
 * the system-apps flag and publishes the filtered list as a success, one reads the permission
 * status and then clears the checking flag, and the others observe pushed updates and the service
 * connection. After starting them, init calls getNotifications. Hide and show run in a separate
 * scope cancelled in onCleared, and each then calls refreshNotifications, which resets the list to
 * loading before loading again.
 */
package com.fenbenor.app.ui.notification

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.common.Result
import com.fenbenor.app.domain.usecase.notification.GetNotificationDisplayPreferenceUseCase
import com.fenbenor.app.domain.usecase.notification.GetNotificationsUseCase
import com.fenbenor.app.domain.usecase.notification.HideNotificationUseCase
import com.fenbenor.app.domain.usecase.notification.SetNotificationDisplayPreferenceUseCase
import com.fenbenor.app.domain.usecase.notification.ShowNotificationUseCase
import com.fenbenor.app.notification.NotificationItem
import com.fenbenor.app.notification.NotificationPermissionManager
import com.fenbenor.app.notification.NotificationPermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.NotificationConnectCoroutine
import unnamed.NotificationLoader
import unnamed.observeNotificationUpdates
import unnamed.observeServiceConnectionState
import unnamed.refreshShowOnlySystemApps

/**
 * Members marked internal can be reached from elsewhere in the module; NotificationLoader and
 * NotificationConnectCoroutine are handed this instance.
 */
class NotificationViewModel(
    internal val context: Context,
    internal val getNotificationsUseCase: GetNotificationsUseCase,
    private val hideNotificationUseCase: HideNotificationUseCase,
    internal val showNotificationUseCase: ShowNotificationUseCase,
    internal val getDisplayPreferenceUseCase: GetNotificationDisplayPreferenceUseCase,
    internal val setDisplayPreferenceUseCase: SetNotificationDisplayPreferenceUseCase
) : ViewModel() {

    // Scope for hide/show operations, cancelled in onCleared
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Starts as loading. Success values always hold the filtered list.
     */
    internal val _notifications = MutableStateFlow<Result<List<NotificationItem>>>(Result.loading())
    /**
     * In this class, success values are written only by the combine collector in init;
     * refreshNotifications writes loading.
     */
    val notifications: StateFlow<Result<List<NotificationItem>>> = _notifications.asStateFlow()

    /**
     * Holds a default until the first check in init replaces it, so read it together with
     * isCheckingPermission, which starts true.
     */
    private val _permissionStatus = MutableStateFlow(NotificationPermissionStatus.LISTENER_NOT_ENABLED)
    val permissionStatus: StateFlow<NotificationPermissionStatus> = _permissionStatus.asStateFlow()

    private val _isCheckingPermission = MutableStateFlow(true)
    val isCheckingPermission: StateFlow<Boolean> = _isCheckingPermission.asStateFlow()

    /**
     * Only setOperatingNotificationKey writes this; null means no notification is marked.
     */
    private val _operatingNotificationKeyFlow = MutableStateFlow<String?>(null)
    val operatingNotificationKey: StateFlow<String?> = _operatingNotificationKeyFlow.asStateFlow()

    private val _operationResult = MutableStateFlow<String?>(null)
    val operationResult: StateFlow<String?> = _operationResult.asStateFlow()

    /**
     * Changing this re-runs the filter through the combine in init.
     */
    internal val _showOnlySystemApps = MutableStateFlow(false)
    val showOnlySystemApps: StateFlow<Boolean> = _showOnlySystemApps.asStateFlow()

    /**
     * Every new value passes through applyUserFilters into _notifications via the combine in init.
     */
    internal val _rawNotifications = MutableStateFlow<List<NotificationItem>>(emptyList())

    init {
        viewModelScope.launch {
            // The stored preference is read once; a failed read counts as false.
            refreshShowOnlySystemApps()
        }
        // Both inputs are StateFlows, so combine emits at once with an empty list and false, which
        // turns the initial loading state into a success with an empty list. The flag passed into
        // the lambda is dropped because applyUserFilters reads the flag's current value itself.
        viewModelScope.launch {
            // Re-apply the filter whenever the raw list or the filter setting changes
            combine(_rawNotifications, _showOnlySystemApps) { raw, _ -> raw }.collect { raw ->
                _notifications.value = Result.success(applyUserFilters(raw))
            }
        }
        viewModelScope.launch {
            _permissionStatus.value = NotificationPermissionManager.getPermissionStatus(context)
            // The flag is cleared only after the status is stored, so a UI watching both never
            // sees the check finished while the default is still in place.
            _isCheckingPermission.value = false
        }
        viewModelScope.launch {
            // Lists pushed by NotificationHiderService replace the raw list.
            observeNotificationUpdates()
        }
        viewModelScope.launch { observeServiceConnectionState() }
        getNotifications()
    }

    // Keeps only notifications from system packages when the filter is on
    internal suspend fun applyUserFilters(notifications: List<NotificationItem>): List<NotificationItem> {
        // Example: com.android.systemui and com.google.android.gms pass and com.example.mail is
        // dropped. The bare package name android is also dropped, because every prefix ends in a
        // dot.
        if (_showOnlySystemApps.value) {
            LogUtils.d("NotificationViewModel", "过滤模式: 仅显示系统应用")
            return notifications.filter { notification ->
                notification.packageName.startsWith("com.android.") || 
                notification.packageName.startsWith("com.google.android.") ||
                notification.packageName.startsWith("android.")
            }.also {
                LogUtils.d("NotificationViewModel", "系统应用通知数量: ${it.size}")
            }
        } else {
            LogUtils.d("NotificationViewModel", "过滤模式: 显示所有通知")
            // With the filter off, the same list instance is returned unchanged.
            return notifications
        }
    }

    fun checkPermissionStatus() {
        viewModelScope.launch {
            // Setting the flag first lets the UI show progress while the status is read again.
            _isCheckingPermission.value = true
            _permissionStatus.value = NotificationPermissionManager.getPermissionStatus(context)
            _isCheckingPermission.value = false
        }
    }

    fun clearOperationResult() {
        _operationResult.value = null
    }

    fun connectServiceAndGetNotifications() {
        viewModelScope.launch {
            // Checks the permission, asks the system to bind the listener, then loads.
            NotificationConnectCoroutine(this@NotificationViewModel).invoke(this)
        }
    }

    /**
     * Unlike refreshNotifications, this does not reset the list to loading first.
     */
    fun getNotifications() {
        viewModelScope.launch {
            NotificationLoader(this@NotificationViewModel)
        }
    }

    fun hideNotification(key: String) {
        // Under SupervisorJob, a failed hide job does not cancel other jobs in this scope. If the
        // use case throws, the refresh after it is not reached.
        scope.launch {
            hideNotificationUseCase(key)
            refreshNotifications()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the hide/show scope needs cancelling here, because viewModelScope is cancelled by
        // the ViewModel itself.
        scope.cancel()
    }

    fun refreshNotifications() {
        viewModelScope.launch {
            // Loading is set first so the UI shows progress until the loader supplies a new list.
            _notifications.value = Result.loading()
            NotificationLoader(this@NotificationViewModel)
        }
    }

    fun requestPermission() {
        try {
            NotificationPermissionManager.requestNotificationListenerPermission(context)
        } catch (e: Exception) {
            // The failure is only logged, so the caller gets no signal.
            LogUtils.e("NotificationViewModel", "请求权限失败", e)
        }
    }

    fun setOperatingNotificationKey(key: String?) {
        _operatingNotificationKeyFlow.value = key
    }

    fun showNotification(key: String) {
        scope.launch {
            showNotificationUseCase(key)
            refreshNotifications()
        }
    }

    fun toggleShowOnlySystemApps() {
        viewModelScope.launch {
            // The flag is flipped before the preference is saved, so the combine refilters at
            // once. Each toggle reads the current value, so two quick taps flip it twice.
            val newValue = !_showOnlySystemApps.value
            _showOnlySystemApps.value = newValue
            setDisplayPreferenceUseCase(newValue)
        }
    }

    companion object
}
