package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Main-thread follow-ups of the battery wizard's 假装充电 / 假装没充电 switches (ToggleSettingCoroutine
 * cases 5 and 6): the switch moves only when the shell commands went through.
 */
open class ChargingBatchLambda(
    private val succeeded: Ref.BooleanRef,
    private val context: Context,
    private val state: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (succeeded.element) state.value = true else ToastUtils.showError(context, "操作失败")
    }
}

/** After `dumpsys battery reset`: a null output means the reset did not run. */
open class ChargingResetLambda(
    private val output: String?,
    private val context: Context,
    private val state: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (output != null) state.value = false else ToastUtils.showError(context, "操作失败")
    }
}

/** A command threw: the switch keeps its value. */
open class ChargingErrorLambda(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") checked: Boolean,
    @Suppress("UNUSED_PARAMETER") state: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.showError(context, "操作失败")
    }
}

class NotChargingBatchLambda(succeeded: Ref.BooleanRef, context: Context, state: MutableState<Boolean>, completion: Continuation<*>?) :
    ChargingBatchLambda(succeeded, context, state, completion)

class NotChargingResetLambda(output: String?, context: Context, state: MutableState<Boolean>, completion: Continuation<*>?) :
    ChargingResetLambda(output, context, state, completion)

class NotChargingErrorLambda(context: Context, checked: Boolean, state: MutableState<Boolean>, completion: Continuation<*>?) :
    ChargingErrorLambda(context, checked, state, completion)
