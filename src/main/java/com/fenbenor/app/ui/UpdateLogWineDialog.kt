/*
 * Shows a scrollable update-history dialog and fills it in afterwards. A placeholder TextView sits
 * inside a ScrollView fixed at half the screen height, and that is wrapped in a vertical
 * LinearLayout injected into a WineDialog. After show() returns, two coroutines started on
 * Dispatchers.IO each receive the same TextView and ScrollView from UpdateLogCollector. Nothing
 * orders those two calls against each other.
 */
package com.fenbenor.app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.UpdateLogCollector
import unnamed.WineDialog

/**
 * 显示更新日志弹窗
 * @param context  上下文
 * @param onDismiss 关闭回调
 */
fun showUpdateLogDialog(
    context: Context,
    onDismiss: () -> Unit = {}
) {
    // 1. 纯代码创建 TextView 承接实时更新的日志内容
    val logBodyView = TextView(context).apply {
        text = "正在加载更新日志..."

        // 字号 15sp，使用系统默认字体
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        typeface = Typeface.DEFAULT

        // 设定四周均匀的内边距，让文字不挤在边框上
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)

        // 文本不可选中
        setTextIsSelectable(false)
    }

    val screenHeight = context.resources.displayMetrics.heightPixels
    // The height is fixed at half the screen, not fitted to the content. For example, heightPixels
    // 2400 gives 1200 px, and longer text scrolls inside that area.
    val maxDialogHeight = (screenHeight * 0.5f).toInt() // 屏幕高度的一半

    val scrollView = ScrollView(context).apply {
        // 高度为屏幕的 50%
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            maxDialogHeight
        )
        setPadding(0, 0, 0, 0)
        addView(logBodyView)
    }

    // 4. 包装在外层 LinearLayout，让滚动容器能完美注入 Dialog 的中间内容区
    val wrapperLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The 4dp is converted to pixels and truncated by toInt. At a density of 2.75, that gives
        // 11 px of bottom padding.
        setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt())
        addView(scrollView)
    }

    // 5. 通过 WineDialog 统一注入弹窗系统
    val dialog = WineDialog(context).apply {
        setMessageText("更新历史")
        addContentView(wrapperLayout)

        addButton("知道了") {
            dismiss()
        }

        setCancelable(true)
        // The button only calls dismiss(), so both the button and a back or outside cancel reach
        // onDismiss through this listener.
        setOnDismissListener { onDismiss.invoke() }
    }

    dialog.show()

    // 6. 在 IO 线程并行加载日志
    CoroutineScope(Dispatchers.IO).launch {
        // This launch and the next one are independent, so either collector may run first or both
        // may run at once.
        UpdateLogCollector.collectNewest(context, logBodyView, scrollView)
    }
    CoroutineScope(Dispatchers.IO).launch {
        UpdateLogCollector.collectHistorical(context, logBodyView, scrollView)
    }
}
