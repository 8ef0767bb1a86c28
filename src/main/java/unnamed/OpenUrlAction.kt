/*
 * Opens the url through a VIEW intent; any exception from parsing or starting the activity instead
 * shows an operation-error toast built from the string that labelResId names.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenbenor.app.utils.ToastUtils

class OpenUrlAction : Function0<Any> {
    val context: Context
    val labelResId: Int
    val url: String
    constructor(context: Context, labelResId: Int, url: String) {
        this.context = context
        this.labelResId = labelResId
        this.url = url
    }
    override fun invoke(): Any {
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            // No activity for the intent also ends in the catch.
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showOperationError(context, "打开${context.getString(labelResId)}")
        }
        return Unit
    }
}
