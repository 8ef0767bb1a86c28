/*
 * Shows short text popups through Android Toast, and the severity-named methods differ only in how
 * long the popup stays. Error, warning and long use LENGTH_LONG, while plain, success and info use
 * LENGTH_SHORT. The function, permission and operation helpers build Chinese message text from
 * their arguments and pass it to showSuccess or showError.
 */
package com.fenbenor.app.utils

import android.content.Context
import android.widget.Toast

/**
 * Toast工具类
 * 用于统一管理应用内的Toast提示
 */
object ToastUtils {

    /**
     * 显示普通Toast提示
     */
    fun show(context: Context, message: String) {
        // Shows at once with the given context; nothing here queues, merges or drops repeated
        // messages.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 显示成功Toast提示
     */
    fun showSuccess(context: Context, message: String) {
        // Same call and duration as show; only the name differs.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 显示错误Toast提示
     */
    fun showError(context: Context, message: String) {
        // Long duration, which every failure helper below inherits.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * 显示信息Toast提示
     */
    fun showInfo(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 显示警告Toast提示
     */
    fun showWarning(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * 显示长时间Toast提示
     */
    fun showLong(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * 显示功能开启成功提示
     */
    fun showFunctionSuccess(context: Context, functionName: String) {
        // For example, "极暗模式" becomes "极暗模式已开启", shown briefly.
        showSuccess(context, "${functionName}已开启")
    }

    /**
     * 设置失败提示
     */
    fun showFunctionError(context: Context, functionName: String) {
        showError(context, "设置${functionName}失败")
    }

    /**
     * 权限错误提示
     */
    fun showPermissionError(context: Context, permission: String) {
        // The permission name is put into the guide-reminder sentence and shown for the long
        // duration.
        showError(context, "请先根据使用指南获取${permission}授权")
    }

    /**
     * 操作失败提示
     */
    fun showOperationError(context: Context, operation: String, error: String? = null) {
        // A null error gives just "X失败"; for example, operation "连接" with error "timeout" gives
        // "连接失败: timeout". An empty error string still takes the colon form.
        val message = if (error != null) "${operation}失败: $error" else "${operation}失败"
        showError(context, message)
    }
}
