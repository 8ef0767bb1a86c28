/*
 * Checks an update configuration and an update description field by field, and collects a message
 * for every rule that fails rather than stopping at the first. The outcome is logged and wrapped
 * in ValidationResult. Success carries nothing, while Error keeps the full list of messages and
 * can render it as one line or as a bulleted block.
 */
package com.fenbenor.app.domain.validator

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.data.UpdateConfig
import com.fenbenor.app.data.UpdateInfo

class UpdateValidator {
    
    fun validateUpdateConfig(config: UpdateConfig): ValidationResult {
        val errors = mutableListOf<String>()
        
        if (config.updateUrl.isEmpty()) {
            errors.add("更新URL不能为空")
        }
        
        if (config.checkInterval <= 0) {
            errors.add("检查间隔必须大于0")
        }
        
        if (config.configVersion <= 0) {
            errors.add("配置版本必须大于0")
        }
        
        // An empty list is the only way to get Success. For example, an empty updateUrl with
        // checkInterval 0 gives an Error holding two messages, in the order the checks ran.
        return if (errors.isEmpty()) {
            LogUtils.d("UpdateValidator", "配置验证通过")
            ValidationResult.Success
        } else {
            LogUtils.w("UpdateValidator", "配置验证失败: $errors")
            ValidationResult.Error(errors)
        }
    }
    
    fun validateUpdateInfo(updateInfo: UpdateInfo): ValidationResult {
        val errors = mutableListOf<String>()
        
        if (updateInfo.versionName.isEmpty()) {
            errors.add("版本名称不能为空")
        }
        
        if (updateInfo.versionCode <= 0) {
            errors.add("版本代码必须大于0")
        }
        
        if (updateInfo.downloadUrl.isEmpty()) {
            errors.add("下载链接不能为空")
        }
        
        if (updateInfo.updateLog.isEmpty()) {
            errors.add("更新日志不能为空")
        }
        
        // The same rule applies here: each of the four checks adds its message independently, so
        // an UpdateInfo with every field blank yields four messages.
        return if (errors.isEmpty()) {
            LogUtils.d("UpdateValidator", "配置验证通过: ${updateInfo.versionName}")
            ValidationResult.Success
        } else {
            LogUtils.w("UpdateValidator", "配置验证失败: $errors")
            ValidationResult.Error(errors)
        }
    }
    
    companion object {}
    
    sealed class ValidationResult {
        object Success : ValidationResult()
        data class Error(val errors: List<String>) : ValidationResult() {
            /**
             * Computed on each read. One error gives a single prefixed line. Errors "a" and "b"
             * give a header line followed by "• a" and "• b" on separate lines. An empty list
             * would fall into the multi-error branch and show only the header.
             */
            val formattedErrorMessage: String
                get() = if (errors.size == 1) {
                    "配置错误: ${errors.first()}"
                } else {
                    "配置存在多个错误:\n" + errors.joinToString("\n") { "• $it" }
                }
        }
    }
}
