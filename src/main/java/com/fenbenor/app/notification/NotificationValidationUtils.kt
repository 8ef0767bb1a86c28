/*
 * Checks a notification key before it is used.
 */
package com.fenbenor.app.notification

import com.fenbenor.app.common.Result

object NotificationValidationUtils {
    /**
     * 通知 key 的形式是 "userId|包名|id|tag|uid"。合法时返回 null，否则返回错误结果。
     */
    fun validateNotificationKey(key: String): Result<Nothing>? = when {
        key.isBlank() -> Result.error("通知key不能为空")
        // Only one bar is required, so "a|b" passes as valid.
        !key.contains('|') -> Result.error("无效的通知key: $key")
        else -> null
    }
}
