/*
 * Holds an immutable snapshot of the Shizuku permission and service status, along with error and
 * retry bookkeeping. Its derived properties are recomputed from the stored fields on every read.
 * Handlers produce new states by constructing them or calling copy. The defaults describe an
 * unchecked, disconnected state with no error and a limit of 3 retries.
 */
package com.fenbenor.app.permission

/**
 * 权限状态数据类
 * 封装Shizuku权限和服务状态的完整信息
 */
data class PermissionState(
    /**
     * 权限状态
     */
    val permissionStatus: ShizukuPermissionStatus = ShizukuPermissionStatus.NOT_CHECKED,
    
    /**
     * 服务状态
     */
    val serviceStatus: ShizukuServiceStatus = ShizukuServiceStatus.DISCONNECTED,
    
    /**
     * 错误信息
     */
    val errorMessage: String? = null,
    
    /**
     * 错误类型
     */
    val errorType: PermissionErrorType? = null,
    
    /**
     * 重试次数
     */
    val retryCount: Int = 0,
    
    /**
     * 最大重试次数
     */
    val maxRetryCount: Int = 3,
    
    /**
     * 是否正在重试
     */
    val isRetrying: Boolean = false,
    
    /**
     * 最后检查时间戳
     */
    val lastCheckTimestamp: Long = 0L
) {
    /**
     * 是否可以重试
     */
    val canRetry: Boolean
        get() = retryCount < maxRetryCount && !isRetrying
    
    /**
     * 获取错误描述
     */
    val errorDescription: String?
        get() = when (errorType) {
            PermissionErrorType.SHIZUKU_NOT_RUNNING -> "请先启动Shizuku应用"
            PermissionErrorType.SHIZUKU_VERSION_TOO_LOW -> "Shizuku版本过低，请更新到最新版本"
            PermissionErrorType.PERMISSION_REQUEST_FAILED -> "权限请求失败，请重试"
            // This wording differs from the toast text that PermissionErrorHandler shows for the
            // same type.
            PermissionErrorType.SERVICE_BINDING_FAILED -> "服务绑定失败，请检查Shizuku状态"
            PermissionErrorType.SERVICE_CONNECTION_TIMEOUT -> "服务连接超时，请重试"
            // Unknown errors fall back to the stored message, which may itself be null.
            PermissionErrorType.UNKNOWN_ERROR -> errorMessage
            // Without an error type there is no description, whatever the permission status is.
            null -> null
        }
    
    /**
     * 是否需要用户授权
     */
    val needsUserAuthorization: Boolean
        get() = permissionStatus == ShizukuPermissionStatus.PERMISSION_NOT_GRANTED
    
    /**
     * 是否Shizuku就绪
     */
    val isShizukuReady: Boolean
        get() = permissionStatus == ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED
    
    /**
     * 获取状态描述
     */
    val statusDescription: String
        get() = when (permissionStatus) {
            ShizukuPermissionStatus.NOT_CHECKED -> "未检查"
            ShizukuPermissionStatus.CHECKING -> "正在检查Shizuku状态..."
            ShizukuPermissionStatus.SHIZUKU_NOT_RUNNING -> "Shizuku未运行，请安装并启动Shizuku应用"
            ShizukuPermissionStatus.PERMISSION_NOT_GRANTED -> "权限未授予，点击授予Shizuku权限"
            ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING -> "服务连接中..."
            // This is the only status for which isShizukuReady returns true.
            ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED -> "已授权，所有功能可正常使用"
            ShizukuPermissionStatus.PERMISSION_DENIED -> "权限被拒绝，请重新授权"
            // ERROR shows the stored message and falls back to generic text only when that message
            // is null.
            ShizukuPermissionStatus.ERROR -> errorMessage ?: "发生未知错误"
        }
}
