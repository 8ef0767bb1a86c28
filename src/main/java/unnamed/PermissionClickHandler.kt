/*
 * Wraps one UI action as a no-argument callable, fixed by the context and action code given at
 * construction. Each invoke opens the page, settings screen, document picker or helper flow that
 * matches the code, and most branches turn a failure to start it into a toast instead of an
 * exception. invoke always returns Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract

import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.live.LiveTextNotificationService
import com.fenbenor.app.utils.FileManagerUtils
import com.fenbenor.app.utils.ToastUtils

/**
 * Codes 0 to 8 have their own branches; every other code, negatives included, stops activation.
 */
class PermissionClickHandler(val context: Context, val actionType: Int) : () -> Any {
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                // startActivity throws when no app can handle the link; the catch turns that into
                // an error toast.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://v.douyin.com/example-profile/")))
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开关注开发者")
                }
            }
            1 -> {
                try {
                    LiveTextNotificationService.Companion.openPromotedNotificationSettings(context)
                } catch (e: Exception) {
                    ToastUtils.showError(context, "无法打开通知设置")
                }
            }
            2 -> {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://v.douyin.com/example-video/")))
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开抖音链接")
                }
            }
            3 -> {
                ToastUtils.showInfo(context, "请在Logcat中搜索 'NotificationViewModel' 查看详细日志")
            }
            4 -> {
                try {
                    val intent = Intent()
                    // The explicit component may not exist on a device, which the catch covers.
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an
                    // Activity.
                    intent.setClassName("com.android.systemui", "com.android.systemui.DemoMode")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开系统界面调节工具")
                }
            }
            5 -> {
                FileManagerUtils.INSTANCE.openDownloadFolder(context)
            }
            6 -> {
                // runCatching captures any throwable from building or starting the picker, and
                // isFailure sends the user to open the folder by hand.
                if (runCatching {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"
                        // The initial-folder extra is added only from API 26 (O) on, so older
                        // releases open the picker at its default location.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            putExtra(
                                DocumentsContract.EXTRA_INITIAL_URI,
                                DocumentsContract.buildDocumentUri(
                                    "com.android.externalstorage.documents",
                                    "primary:Pictures/玄戒工具箱/当前壁纸"
                                )
                            )
                        }
                        // Grants the receiver read access to the document URIs passed with the
                        // intent.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    context.startActivity(intent)
                }.isFailure) {
                    ToastUtils.showError(context, "请在文件管理中打开 Pictures / 当前壁纸")
                }
            }
            7 -> {
                // The helper signals failure with false rather than by throwing, so its result is
                // checked here.
                if (!WirelessDebuggingManager.openUsbDebugSecuritySettings(context)) {
                    ToastUtils.showOperationError(context, "打开开发者选项")
                }
            }
            8 -> {
                WirelessDebuggingManager.startActivation(context)
            }
            else -> {
                WirelessDebuggingManager.stopActivation(context)
            }
        }
        // Unit is returned to fit the declared Any return type.
        return Unit
    }
}
