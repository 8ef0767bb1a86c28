/*
 * Gives one entry point per factory dialog kind for manual checks. Each builds a DialogConfig and
 * shows the dialog at once. All callbacks are empty, so these test only appearance and button
 * wiring.
 */
package com.fenbenor.app.ui.dialog

import android.content.Context

/**
 * 测试工具类 - 用于测试对话框功能
 */
object DialogTestUtils {
    
    /**
     * 测试剪贴板对话框
     */
    fun testClipboardDialog(context: Context) {
        // Leaves the button texts at DialogConfig's defaults.
        val config = WineDialogFactory.DialogConfig(
            title = "复制成功",
            content = "内容已复制到剪贴板"
        )
        // The third argument is the text handed to the clipboard dialog; the trailing lambda is
        // its dismiss callback.
        WineDialogFactory.createClipboardDialog(context, config, "这是测试复制的内容") {
            // 对话框关闭时的回调
        }.show()
    }
    
    /**
     * 测试确认对话框
     */
    fun testConfirmDialog(context: Context) {
        val config = WineDialogFactory.DialogConfig(
            title = "确认操作",
            content = "您确定要执行此操作吗？",
            positiveButtonText = "确定",
            negativeButtonText = "取消"
        )
        // yesAction and cancelAction are passed by name, tying each empty callback to its button.
        WineDialogFactory.createConfirmDialog(
            context, 
            config,
            yesAction = {
                // 确定按钮点击回调
            },
            cancelAction = {
                // 取消按钮点击回调
            }
        ).show()
    }
    
    /**
     * 测试倒计时对话框
     */
    fun testCountdownDialog(context: Context) {
        val config = WineDialogFactory.DialogConfig(
            title = "倒计时测试",
            content = "请等待倒计时结束后点击确定",
            positiveButtonText = "确定",
            negativeButtonText = "取消"
        )
        // Passes a duration of 5 with separate confirm and cancel callbacks; the factory decides
        // how the countdown gates the confirm button.
        WineDialogFactory.createCountdownDialog(
            context,
            config, 
            duration = 5,
            onConfirm = {
                // 确定按钮点击回调
            },
            onCancel = {
                // 取消按钮点击回调
            }
        ).show()
    }
    
    /**
     * 测试基础信息对话框
     */
    fun testInfoDialog(context: Context) {
        val config = WineDialogFactory.DialogConfig(
            title = "测试信息",
            content = "这是一个基础信息对话框的测试"
        )
        WineDialogFactory.createInfoDialog(context, config) {
            // 对话框关闭时的回调
        }.show()
    }
    
    /**
     * 测试主题切换
     */
    fun testThemeSwitch(context: Context) {
        // 测试深色和浅色模式下的对话框显示
        val config = WineDialogFactory.DialogConfig(
            title = "主题测试",
            content = "此对话框应该能够正确响应应用的深色/浅色主题设置"
        )
        // Uses the same info dialog with no theme settings of its own, so any dark or light look
        // must come from the factory and the context's theme.
        WineDialogFactory.createInfoDialog(context, config) {}.show()
    }
    
    /**
     * 测试URL对话框
     */
    fun testUrlDialog(context: Context) {
        val config = WineDialogFactory.DialogConfig(
            title = "打开链接",
            content = "是否要打开此链接？",
            positiveButtonText = "打开",
            negativeButtonText = "取消"
        )
        // The trailing lambda is the dismiss callback; the factory handles opening the link.
        WineDialogFactory.createUrlDialog(context, config, "https://www.example.com") {
            // 对话框关闭时的回调
        }.show()
    }
}
