/*
 * Declares the Shizuku permission and service states and the permission error kinds; the enums
 * hold no behaviour.
 */
package com.fenbenor.app.permission

/**
 * Shizuku 权限状态
 */
enum class ShizukuPermissionStatus {
    NOT_CHECKED,
    CHECKING,
    SHIZUKU_NOT_RUNNING,
    PERMISSION_NOT_GRANTED,
    /**
     * Permission is granted while the service is still connecting.
     */
    PERMISSION_GRANTED_SERVICE_CONNECTING,
    PERMISSION_GRANTED_SERVICE_CONNECTED,
    PERMISSION_DENIED,
    ERROR
}

/**
 * Shizuku 服务状态
 */
enum class ShizukuServiceStatus {
    DISCONNECTED,
    CONNECTION_FAILED
}

/**
 * 权限错误类型
 */
enum class PermissionErrorType {
    SHIZUKU_NOT_RUNNING,
    SHIZUKU_VERSION_TOO_LOW,
    PERMISSION_REQUEST_FAILED,
    SERVICE_BINDING_FAILED,
    SERVICE_CONNECTION_TIMEOUT,
    UNKNOWN_ERROR
}
