/*
 * Handles the update dialog's button: it runs the confirm callback, dismisses the dialog, then
 * opens the update's download URL in a viewing activity. Any exception from parsing or launching
 * shows an operation-error toast instead of propagating.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenbenor.app.data.UpdateInfo
import com.fenbenor.app.utils.ToastUtils

class DownloadLinkHandler(
    val onConfirm: () -> Unit,
    val dialog: WineDialog,
    val updateInfo: UpdateInfo,
    val context: Context,
    val variant: Int
) : (IosButton) -> Unit {
    override fun invoke(button: IosButton) {
        onConfirm()
        dialog.dismiss()
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.downloadUrl))
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showOperationError(context, "打开网盘链接")
        }
    }
}
