/*
 * Opens url through an ACTION_VIEW intent started from context, and shows an operation-error toast
 * if starting fails. It then calls onFinished in both cases. The two kinds differ only in the
 * toast's label text.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.fenbenor.app.utils.ToastUtils

class OpenLinkAction(
    private val kind: Int,
    private val onFinished: () -> Unit,
    private val context: Context,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        val context = context
        val url = url
        // Kind 0 uses the download-link label, and any other value uses the general link label.
        when (kind) {
            0 -> {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开下载链接")
                }
                onFinished()
            }

            else -> {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "打开链接")
                }
                onFinished()
            }
        }
    }
}
