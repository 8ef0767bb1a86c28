/*
 * Builds two update dialogs on WineDialog. showUpdateDialog shows the server-provided log in a
 * ScrollView that starts at 200dp and is resized once the text has been laid out. It then wires
 * the buttons according to forceUpdate. showManualUpdateDialog is a plain prompt that opens a
 * fixed download link. Each download attempt uses ACTION_VIEW with FLAG_ACTIVITY_NEW_TASK, and any
 * launch exception is turned into a toast.
 */
package com.fenbenor.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.fenbenor.app.data.UpdateInfo
import unnamed.WineDialog

/**
 * 显示版本更新弹窗
 * @param context       上下文
 * @param updateInfo    版本信息（含 updateLog）
 * @param forceUpdate   是否强制更新（true 则无法取消）
 * @param onDismiss     关闭回调
 */
fun showUpdateDialog(
    context: Context,
    updateInfo: UpdateInfo,
    forceUpdate: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    // 处理可能存在的转义换行符
    val cleanUpdateLog = updateInfo.updateLog.replace("\\n", "\n")

    // 1. 纯代码创建 TextView 显示更新日志
    val updateLogBodyView = TextView(context).apply {
        // The text has already had each literal backslash-n pair replaced with a real line break,
        // so "修复\\n优化" is shown on two lines.
        text = cleanUpdateLog

        // 字号 15sp
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

        // 使用系统默认字体
        typeface = Typeface.DEFAULT

        // 排版内边距设定
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)

        setTextIsSelectable(false)
    }

    // 最大高度为屏幕高度的一半
    val screenHeight = context.resources.displayMetrics.heightPixels
    // This cap is used only to decide whether the text is short enough to fit exactly. It is never
    // applied as a height itself.
    val maxDialogHeight = (screenHeight * 0.5f).toInt()

    // 初始高度 200dp，布局完成后再按文本实际高度调整
    val baseScrollHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, context.resources.displayMetrics).toInt()

    // 3. 渲染容器 ScrollView
    val scrollView = ScrollView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            baseScrollHeight
        )
        setPadding(0, 0, 0, 0)
        addView(updateLogBodyView)
    }

    // TextView 布局完成后，按其实际高度调整滚动容器高度
    updateLogBodyView.post {
        // The block is deferred with post, so the TextView's height is read after the dialog's
        // layout pass. Short text shrinks the box to fit it. Otherwise the box stays at 200dp. For
        // example, with a 2400 px screen the cap is 1200. At a density of 3 the base is 600, so a
        // 450 px text gives 450 and a 1500 px text gives 600.
        val actualTextHeight = updateLogBodyView.height
        // LinearLayout.LayoutParams is used because wrapperLayout, a LinearLayout, becomes the
        // parent.
        scrollView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            if (actualTextHeight < maxDialogHeight) actualTextHeight else baseScrollHeight
        )
    }

    // 外层样式包裹层，完美收纳滚动区域
    val wrapperLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt())
        addView(scrollView)
    }

    // 4. 创建统一标准弹窗实例
    val dialog = WineDialog(context).apply {
        setMessageText("🎉 玄戒工具箱 ${updateInfo.versionName} 来啦！")

        addContentView(wrapperLayout)
    }

    // 5. 根据更新策略配置动作按钮
    if (forceUpdate) {
        dialog.apply {
            // A forced update never dismisses the dialog and cannot be cancelled, so it stays on
            // screen after the download is opened. onDismiss runs on every tap.
            addButton("立即更新") {
                try {
                    val downloadIntent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.downloadLink))
                    downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(downloadIntent)
                } catch (e: Exception) {
                    // 跳转失败，显示提示
                    Toast.makeText(context, "跳转失败：${e.message}", Toast.LENGTH_SHORT).show()
                }
                onDismiss.invoke()
            }
            setCancelable(false)
        }
    } else {
        dialog.apply {
            addButton("下次再说", null).apply {
                cancel = true
                setOnClickListener {
                    // Dismissing here triggers the dismiss listener below, which reports
                    // onDismiss.
                    dialog.dismiss()
                }
            }

            addButton("立即更新") {
                try {
                    val downloadIntent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.downloadLink))
                    downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(downloadIntent)
                } catch (e: Exception) {
                    // 跳转失败，显示提示
                    Toast.makeText(context, "跳转失败：${e.message}", Toast.LENGTH_SHORT).show()
                }
                // The dialog closes whether or not the download launch succeeded.
                dismiss()
            }

            setCancelable(true)
            setOnDismissListener { onDismiss.invoke() }
        }
    }

    dialog.show()
}

/**
 * 显示手动更新弹窗
 * 当更新检测失败时调用
 * @param context  上下文
 * @param onDismiss 关闭回调
 */
fun showManualUpdateDialog(
    context: Context,
    onDismiss: () -> Unit = {}
) {
    val dialog = WineDialog(context).apply {
        setTitleText("更新检测失败，是否前往网盘手动下载最新版本？")
    }

    dialog.addButton("取消", null).apply {
        cancel = true
        setOnClickListener {
            dialog.dismiss()
        }
    }

    dialog.addButton("前往下载") {
        val downloadLink = "https://download.example/toolbox"

        try {
            // 创建 Intent 跳转到下载链接
            val downloadIntent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink))
            // 必须添加 FLAG_ACTIVITY_NEW_TASK 标志，因为 context 可能是非 Activity 的 Context
            downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(downloadIntent)
            // The dismiss call is inside the try, so a failed launch shows the toast and leaves
            // the dialog open for another attempt.
            dialog.dismiss()
        } catch (e: Exception) {
            // 跳转失败，显示提示
            Toast.makeText(context, "跳转失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    dialog.setCancelable(true)
    dialog.setOnDismissListener { onDismiss.invoke() }

    dialog.show()
}
