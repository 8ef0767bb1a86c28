package com.fenbenor.app.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.Gravity
import unnamed.WineDialog

object WineDialogFactory {

    /**
     * A null negativeButtonText means confirm and countdown dialogs get no cancel button.
     */
    data class DialogConfig(
        val title: String? = null,
        val content: String? = null,
        val positiveButtonText: String = "确定",
        val negativeButtonText: String? = null,
        val isCancelable: Boolean = true,
        val messageGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
    )

    /**
     * 创建基础对话框
     */
    fun createDialog(
        context: Context,
        config: DialogConfig,
        onDismiss: Function0<Unit> = {}
    ): WineDialog {
        val dialog = WineDialog(context)

        // The title is passed to setMessageText and the content to setTitleText; titleView holds
        // the content, so messageGravity goes there.
        config.title?.let { dialog.setMessageText(it) }
        config.content?.let { msg ->
            dialog.setTitleText(msg)
            dialog.titleView.gravity = config.messageGravity
        }

        dialog.setCancelable(config.isCancelable)
        dialog.setOnDismissListener { onDismiss.invoke() }

        return dialog
    }

    /**
     * 显示提示对话框（只有确定按钮）
     */
    fun createInfoDialog(
        context: Context,
        config: DialogConfig,
        onConfirm: Function0<Unit> = {}
    ): WineDialog {
        // onConfirm doubles as the dismiss callback, so it also runs on a dismissal without the button.
        var confirmed = false
        val dialog = createDialog(context, config) { if (!confirmed) onConfirm.invoke() }
        dialog.addButton(config.positiveButtonText) {
            confirmed = true
            onConfirm.invoke()
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * 显示确认对话框（确定/取消）
     */
    fun createConfirmDialog(
        context: Context,
        config: DialogConfig,
        yesAction: Function0<Unit>,
        cancelAction: Function0<Unit> = {}
    ): WineDialog {
        // cancelAction doubles as the dismiss callback when neither button closed the dialog.
        var handled = false
        val dialog = createDialog(context, config) { if (!handled) cancelAction.invoke() }

        val cancelText = config.negativeButtonText
        if (cancelText != null) {
            val cancelButton = dialog.addButton(cancelText, null)
            cancelButton.setCancel(true)
            cancelButton.setOnClickListener {
                handled = true
                cancelAction.invoke()
                dialog.dismiss()
            }
        }

        dialog.addButton(config.positiveButtonText) {
            handled = true
            yesAction.invoke()
            dialog.dismiss()
        }

        return dialog
    }

    /**
     * 显示带富文本的对话框
     */
    fun createStyledTextDialog(
        context: Context,
        config: DialogConfig,
        styledText: SpannableString,
        onConfirm: Function0<Unit> = {}
    ): WineDialog {
        // A plain copy goes through createDialog's message path; the spanned text then replaces it
        // to keep styling.
        val dialog = createDialog(context, config.copy(content = styledText.toString()), onConfirm)

        dialog.titleView.text = styledText
        dialog.titleView.gravity = config.messageGravity

        dialog.addButton(config.positiveButtonText) {
            onConfirm.invoke()
            dialog.dismiss()
        }

        return dialog
    }

    /**
     * 显示带链接的对话框
     */
    fun createUrlDialog(
        context: Context,
        config: DialogConfig,
        url: String,
        onDismiss: Function0<Unit> = {}
    ): WineDialog {
        val newConfig = config.copy(
            negativeButtonText = "取消"
        )

        // onDismiss is also the cancel callback, so it runs whether or not the link is opened.
        return createConfirmDialog(context, newConfig, {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            onDismiss.invoke()
        }, onDismiss)
    }

    /**
     * 显示带复制功能的对话框
     */
    fun createClipboardDialog(
        context: Context,
        config: DialogConfig,
        textToCopy: String,
        onDismiss: Function0<Unit> = {}
    ): WineDialog {
        // Copies at creation, before showing; a failure is ignored and the dialog is still
        // returned.
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("分享链接", textToCopy)
            clipboard.setPrimaryClip(clip)
        } catch (_: Exception) {}

        return createInfoDialog(context, config, onDismiss)
    }

    /**
     * 显示带倒计时的对话框
     */
    fun createCountdownDialog(
        context: Context,
        config: DialogConfig,
        duration: Int,
        onConfirm: Function0<Unit>,
        onCancel: Function0<Unit> = {}
    ): WineDialog {
        var countdown = duration
        var handled = false
        val handler = Handler(Looper.getMainLooper())
        // Nullable and declared before the buttons because their listeners cancel it; it is
        // assigned below.
        var countdownRunnable: Runnable? = null
        val dialog = WineDialog(context)

        config.title?.let { dialog.setMessageText(it) }
        config.content?.let { dialog.setTitleText(it) }

        val confirmButton = dialog.addButton("${config.positiveButtonText}($countdown)", null)
        confirmButton.setCancel(true)
        confirmButton.setOnClickListener {
            // Taps do nothing until the countdown reaches zero. With duration = 3 and default text
            // the label reads 确定(3), 确定(2), 确定(1), then 确定 after three seconds.
            if (countdown > 0) return@setOnClickListener
            countdownRunnable?.let { handler.removeCallbacks(it) }
            handled = true
            onConfirm.invoke()
            dialog.dismiss()
        }

        val cancelText = config.negativeButtonText
        if (cancelText != null) {
            dialog.addButton(cancelText) {
                countdownRunnable?.let { handler.removeCallbacks(it) }
                handled = true
                onCancel.invoke()
                dialog.dismiss()
            }
        }

        // Counts down once per second and updates the confirm button label
        countdownRunnable = object : Runnable {
            override fun run() {
                countdown--
                confirmButton.text = if (countdown > 0) {
                    "${config.positiveButtonText}($countdown)"
                } else {
                    config.positiveButtonText
                }
                if (countdown > 0) {
                    handler.postDelayed(this, 1000)
                }
            }
        }

        // Not cancelable, so back or outside touch cannot skip the countdown; a dismissal by
        // neither button still runs onCancel.
        dialog.setCancelable(false)
        dialog.setOnDismissListener {
            countdownRunnable?.let { handler.removeCallbacks(it) }
            if (!handled) onCancel.invoke()
        }
        dialog.setOnShowListener {
            // Ticking starts on show, so time before the dialog appears does not count.
            countdownRunnable?.let { handler.postDelayed(it, 1000) }
        }

        return dialog
    }
}
