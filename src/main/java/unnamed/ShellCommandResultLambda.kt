package unnamed

import android.content.Context
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Main-thread end of applying a notification icon count: the page learns the new count only on success. */
class ShellCommandResultLambda(
    private val success: Boolean,
    private val ref: Ref.IntRef,
    private val value: Int,
    private val onResult: (Any?) -> Any?,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (success) {
            ref.element = value
            onResult(value)
        } else {
            ToastUtils.showError(context, "设置失败")
        }
    }
}
