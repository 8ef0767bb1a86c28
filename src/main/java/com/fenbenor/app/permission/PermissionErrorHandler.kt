/*
 * Turns permission and service exceptions into PermissionState values, can show a toast, and sets
 * retry timing and policy. One shared instance is created lazily through getInstance. Private
 * helpers in the companion classify an exception by substrings of its message and map the
 * resulting type to toast text. Check and request errors go through classification, while
 * connection errors and timeouts use fixed types. executeRetry waits a delay taken from
 * getRetryDelay, runs the caller's action, and on failure returns the prior state with retryCount
 * raised by one.
 */
package com.fenbenor.app.permission

import android.content.Context
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.delay

/**
 * 权限错误处理器
 * 统一管理权限错误的分类和处理
 */
class PermissionErrorHandler private constructor() {
    
    companion object {
        @Volatile
        private var instance: PermissionErrorHandler? = null
        
        fun getInstance(): PermissionErrorHandler =
            instance ?: synchronized(this) {
                instance ?: PermissionErrorHandler().also { instance = it }
            }
        
        /**
         * 分类异常
         */
        private fun classifyException(exception: Exception): Pair<PermissionErrorType, String> {
            // A null message becomes the unknown-error text, which matches none of the keywords
            // and falls through to UNKNOWN_ERROR.
            val message = exception.message ?: "未知错误"
            
            // Branches are tested in order and matching is case-sensitive, so a message containing
            // both "version" and "permission" is classified as a version problem.
            return when {
                message.contains("Shizuku") && message.contains("not running") -> {
                    PermissionErrorType.SHIZUKU_NOT_RUNNING to "Shizuku未运行"
                }
                message.contains("version") -> {
                    PermissionErrorType.SHIZUKU_VERSION_TOO_LOW to "Shizuku版本过低"
                }
                message.contains("permission") -> {
                    PermissionErrorType.PERMISSION_REQUEST_FAILED to "权限请求失败"
                }
                message.contains("service") || message.contains("bind") -> {
                    PermissionErrorType.SERVICE_BINDING_FAILED to "服务绑定失败"
                }
                else -> {
                    // The raw message is kept so that both the toast and the state can show it
                    // unchanged.
                    PermissionErrorType.UNKNOWN_ERROR to message
                }
            }
        }
        
        /**
         * 显示错误提示
         */
        private fun showErrorToast(context: Context, errorType: PermissionErrorType, message: String) {
            // Every type except UNKNOWN_ERROR gets fixed text, so the classified message reaches
            // the user only in the unknown case.
            val displayMessage = when (errorType) {
                PermissionErrorType.SHIZUKU_NOT_RUNNING -> "请先启动Shizuku应用"
                PermissionErrorType.SHIZUKU_VERSION_TOO_LOW -> "Shizuku版本过低，请更新到最新版本"
                PermissionErrorType.PERMISSION_REQUEST_FAILED -> "权限请求失败，请重试"
                PermissionErrorType.SERVICE_BINDING_FAILED -> "服务连接失败，请检查Shizuku状态"
                PermissionErrorType.SERVICE_CONNECTION_TIMEOUT -> "服务连接超时，请重试"
                PermissionErrorType.UNKNOWN_ERROR -> message
            }
            ToastUtils.showError(context, displayMessage)
        }
    }
    
    /**
     * 处理权限检查错误
     */
    fun handlePermissionCheckError(
        exception: Exception,
        context: Context?,
        showToast: Boolean = true
    ): PermissionState {
        LogUtils.e("ShizukuUtils", "Permission check error", exception)
        
        // The same pair drives both the toast and the returned state, so they always agree here.
        val (errorType, errorMessage) = classifyException(exception)
        
        if (showToast && context != null) {
            showErrorToast(context, errorType, errorMessage)
        }
        
        return PermissionState(
            permissionStatus = ShizukuPermissionStatus.ERROR,
            errorMessage = errorMessage,
            errorType = errorType
        )
    }
    
    /**
     * 处理权限请求错误
     */
    fun handlePermissionRequestError(
        exception: Exception,
        context: Context?,
        showToast: Boolean = true
    ): PermissionState {
        LogUtils.e("ShizukuUtils", "Permission request error", exception)
        
        // Here classification only chooses the toast text. The returned state always reports
        // PERMISSION_REQUEST_FAILED with the raw message, so a "bind" exception shows the
        // connection toast while the state still says the request failed.
        val (errorType, errorMessage) = classifyException(exception)
        
        if (showToast && context != null) {
            showErrorToast(context, errorType, errorMessage)
        }
        
        return PermissionState(
            permissionStatus = ShizukuPermissionStatus.ERROR,
            errorMessage = "权限请求失败：${exception.message}",
            errorType = PermissionErrorType.PERMISSION_REQUEST_FAILED
        )
    }
    
    /**
     * 处理服务连接错误
     */
    fun handleServiceConnectionError(
        exception: Exception,
        context: Context?,
        showToast: Boolean = true
    ): PermissionState {
        LogUtils.e("ShizukuUtils", "Service connection error", exception)
        
        // No classification is done here. The type is always SERVICE_BINDING_FAILED, and a null
        // exception message is written as the text "null" by the string template.
        val errorMessage = "服务连接失败：${exception.message}"
        
        if (showToast && context != null) {
            ToastUtils.showError(context, errorMessage)
        }
        
        return PermissionState(
            permissionStatus = ShizukuPermissionStatus.ERROR,
            serviceStatus = ShizukuServiceStatus.CONNECTION_FAILED,
            errorMessage = errorMessage,
            errorType = PermissionErrorType.SERVICE_BINDING_FAILED
        )
    }
    
    /**
     * 处理服务连接超时
     */
    fun handleServiceConnectionTimeout(
        context: Context?,
        showToast: Boolean = true
    ): PermissionState {
        LogUtils.w("ShizukuUtils", "Service connection timeout")
        
        if (showToast && context != null) {
            ToastUtils.showWarning(context, "服务连接超时，请重试")
        }
        
        // A timeout leaves the permission marked as granted and still connecting rather than
        // ERROR, while the service status is CONNECTION_FAILED.
        return PermissionState(
            permissionStatus = ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING,
            serviceStatus = ShizukuServiceStatus.CONNECTION_FAILED,
            errorMessage = "服务连接超时，请重试",
            errorType = PermissionErrorType.SERVICE_CONNECTION_TIMEOUT
        )
    }
    
    /**
     * 自动重试
     */
    suspend fun executeRetry(
        retryAction: suspend () -> PermissionState,
        currentState: PermissionState
    ): PermissionState {
        // canRetry is false once retryCount reaches maxRetryCount or while isRetrying is set, and
        // in that case the input state is returned untouched.
        if (!currentState.canRetry) {
            LogUtils.w("ShizukuUtils", "Cannot retry: max retry count reached or already retrying")
            return currentState
        }
        
        // A state without an errorType is returned without waiting or retrying.
        val errorType = currentState.errorType ?: return currentState
        // The delay uses the count before any increment. For example, the first retry of
        // SHIZUKU_NOT_RUNNING (retryCount 0) waits 5000 ms.
        val delayMs = getRetryDelay(errorType, currentState.retryCount)
        
        LogUtils.d("ShizukuUtils", "Retrying after ${delayMs}ms, attempt ${currentState.retryCount + 1}")
        
        delay(delayMs)
        return try {
            // On success the action's own state is returned as is, and this method does not carry
            // retryCount into it.
            retryAction()
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Retry failed", e)
            // Only retryCount, errorMessage and isRetrying change, and errorType is kept, so the
            // next call waits one step longer.
            currentState.copy(
                retryCount = currentState.retryCount + 1,
                errorMessage = "重试失败：${e.message}",
                isRetrying = false
            )
        }
    }
    
    /**
     * 获取重试延迟（随重试次数线性增长）
     */
    fun getRetryDelay(errorType: PermissionErrorType, retryCount: Int): Long {
        // The delay is (retryCount + 1) times a base value that depends on the type. For example,
        // SERVICE_BINDING_FAILED with retryCount 2 gives 3 × 3000 = 9000 ms, and types without
        // their own branch use a 1000 ms base.
        return when (errorType) {
            PermissionErrorType.SERVICE_BINDING_FAILED,
            PermissionErrorType.PERMISSION_REQUEST_FAILED -> (retryCount + 1) * 3000L
            PermissionErrorType.SHIZUKU_NOT_RUNNING -> (retryCount + 1) * 5000L
            else -> (retryCount + 1) * 1000L
        }
    }
    
    /**
     * 是否应该自动重试
     */
    fun shouldAutoRetry(errorType: PermissionErrorType): Boolean {
        // Only the two service-connection types return true. Every other type, including
        // UNKNOWN_ERROR, returns false.
        return when (errorType) {
            PermissionErrorType.SERVICE_BINDING_FAILED,
            PermissionErrorType.SERVICE_CONNECTION_TIMEOUT -> true
            else -> false
        }
    }
}
