/*
 * Opens a link through an ACTION_VIEW intent when invoked, with caseIndex choosing which link is
 * opened and which error label is shown. Cases 0 to 4 open the update download URL cached on the
 * view model, falling back to a fixed share link. Case 5 and every other index open the group URL
 * from the cached app config, falling back to a fixed invite link. A failure to start the activity
 * is reported through a toast instead of propagating.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.fenbenor.app.ui.update.UpdateViewModel
import com.fenbenor.app.utils.ToastUtils

class LinkOpener(
    viewModel: UpdateViewModel,
    context: Context,
    caseIndex: Int,
) : Function0<Unit> {
    private val caseIndex = caseIndex
    private val viewModel = viewModel
    private val context = context

    /**
     * The cached update info is read when invoke runs, not at construction, so a value cached
     * after this object was built is still used.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val context = this.context
                return try {
                    // takeIf drops a blank address: a downloadUrl of "   " becomes null and the
                    // fallback share link is used, the same as when no update info or URL is
                    // cached.
                    val url =
                        viewModel.cachedUpdateInfo?.downloadUrl?.takeIf { it.isBlank().not() }
                        ?: "https://files.example/s/SHARE_ID?pwd=PASSWORD#"
                    // Uri.parse does not validate the text, so a bad address shows up here only as
                    // an exception from startActivity, for example when no activity handles the
                    // intent.
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url),
                        ),
                    )
                } catch (e: Exception) {
                    // The second argument is the label for this case; cases 0 to 4 differ only in
                    // this label.
                    ToastUtils.showOperationError(context, "打开欢太工具箱")
                }
            }
            1 -> {
                val context = this.context
                return try {
                    val url =
                        viewModel.cachedUpdateInfo?.downloadUrl?.takeIf { it.isBlank().not() }
                        ?: "https://files.example/s/SHARE_ID?pwd=PASSWORD#"
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url),
                        ),
                    )
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开蓝河工具箱")
                }
            }
            2 -> {
                val context = this.context
                return try {
                    val url =
                        viewModel.cachedUpdateInfo?.downloadUrl?.takeIf { it.isBlank().not() }
                        ?: "https://files.example/s/SHARE_ID?pwd=PASSWORD#"
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url),
                        ),
                    )
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开游戏蓝盒")
                }
            }
            3 -> {
                val context = this.context
                return try {
                    val url =
                        viewModel.cachedUpdateInfo?.downloadUrl?.takeIf { it.isBlank().not() }
                        ?: "https://files.example/s/SHARE_ID?pwd=PASSWORD#"
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url),
                        ),
                    )
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开灵动蓝盒")
                }
            }
            4 -> {
                val context = this.context
                return try {
                    val url =
                        viewModel.cachedUpdateInfo?.downloadUrl?.takeIf { it.isBlank().not() }
                        ?: "https://files.example/s/SHARE_ID?pwd=PASSWORD#"
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url),
                        ),
                    )
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开壁纸蓝盒")
                }
            }
            5 -> {
                val context = this.context
                // Unlike the download cases, only a null value falls back here, and a blank string
                // is opened as it is. The URL is also read before the try, so only the activity
                // start is guarded.
                val url =
                    viewModel.cachedUpdateInfo?.appConfig?.digitalGroupUrl
                    ?: "https://group.example/invite/"
                return try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url),
                        ),
                    )
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开群组链接")
                }
            }
            else -> {
                // Any index other than 0 to 5 behaves exactly like case 5.
                val context = this.context
                val url =
                    viewModel.cachedUpdateInfo?.appConfig?.digitalGroupUrl
                    ?: "https://group.example/invite/"
                return try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url),
                        ),
                    )
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开群组链接")
                }
            }
        }
    }
}
