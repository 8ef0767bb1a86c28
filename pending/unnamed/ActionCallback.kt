package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.EaseOut
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListItemProviderKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Ruler
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$installFor$listener$1`
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import com.fenbenor.app.ActivationPreference
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.shizuku.ShizukuHelper
import com.fenbenor.app.ui.components.maxDragOffset
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.math.abs
import kotlin.math.sign

/**
 * Dispatches on caseIndex, reading slotA/slotB/slotC with the types that case expects. Each
 * constructor must store its arguments in the slots its case reads, or the casts in invoke throw.
 */
class ActionCallback public constructor(
    val slotA: Any?,
    val slotB: Any?,
    val slotC: Any?,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Builds case 11, which opens url and uses name only in the error toast.
     */
    public constructor(context: Context, url: String, name: String) : this(context, url, name, 11)

    /**
     * Builds case 1. The scope goes into slotC and the context into slotA, matching the casts
     * there.
     */
    public constructor(scope: CoroutineScope, context: Context, state: MutableState<*>) : this(context, state, scope, 1)

    /**
     * Builds case 18. The MutableState goes into slotB and the Density into slotC, so case 18
     * reads them in swapped order.
     */
    public constructor(state: AnalogTimePickerState, density: Density, mutableState: MutableState<*>) : this(state, mutableState, density, 18)

    @kotlin.Suppress(names = ["UNCHECKED_CAST"])
    public override operator fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                val context = slotA as Context
                val showWirelessDebug = slotB as MutableState<Boolean>
                val showFallback = slotC as MutableState<Boolean>
                // Only AUTO falls back to showing a dialog (showFallback) when Shizuku is missing.
                // An explicit SHIZUKU choice reports an error toast instead.
                when (ActivationPreference.getPreferredMethod(context)) {
                    ActivationPreference.Method.WIRELESS_DEBUG -> showWirelessDebug.value = true
                    ActivationPreference.Method.SHIZUKU ->
                        if (ShizukuHelper.isShizukuAvailable()) {
                            ShizukuHelper.requestPermission()
                        } else {
                            ToastUtils.showPermissionError(context, "Shizuku")
                        }
                    ActivationPreference.Method.AUTO ->
                        if (ShizukuHelper.isShizukuAvailable()) {
                            ShizukuHelper.requestPermission()
                        } else {
                            showFallback.value = true
                        }
                }
                return Unit
            }
            1 -> {
                val scope = slotC as CoroutineScope
                val context = slotA as Context
                val state = slotB as MutableState<*>
                // Work runs in a coroutine on the given scope, so invoke returns right away.
                scope.launch(block = ContextStateCoroutine(context, state, null, 1))
                return Unit
            }
            // The cases that only forward the three slots to a library function return whatever
            // that function returns.
            2 -> return AwaiterQueue.a(slotA as AwaiterQueue.Awaiter, slotB as AwaiterQueue, slotC as rd1)
            3 -> return BringIntoViewResponderNode.b(slotA as BringIntoViewResponderNode, slotB as LayoutCoordinates, slotC as () -> Any?)
            4 -> return CommonContextMenuAreaKt.c(slotA as CoroutineScope, slotB as MutableState<*>, slotC as TextFieldSelectionManager)
            5 -> return CommonContextMenuAreaKt.i(slotA as CoroutineScope, slotB as MutableState<*>, slotC as TextFieldSelectionState)
            6 -> return ExposedDropdownMenuKt.g(slotA as () -> Any?, slotB as String, slotC as SoftwareKeyboardController)
            7 -> return LazyLayoutPagerKt.e(slotA as State<*>, slotB as State<*>, slotC as () -> Any?)
            8 -> return LazyListItemProviderKt.b(slotA as State<*>, slotB as LazyListState, slotC as LazyItemScopeImpl)
            9 -> {
                val animatable = slotA as Animatable<*, *>
                val scope = slotB as BoxWithConstraintsScope
                val density = slotC as Density
                // Drag fraction relative to the available width, limited to [-1, 1]
                val fraction = ((animatable.value as Number).toFloat() / scope.constraints.maxWidth).coerceIn(-1.0f, 1.0f)
                val maxOffsetPx = with(density) { maxDragOffset.toPx() }
                // The sign keeps the drag direction, and a zero drag gives a zero offset.
                val offset = sign(fraction) * maxOffsetPx
                // Easing the magnitude, then applying the sign, makes left and right drags
                // symmetric. At a fraction of 1 the result is the full maxOffsetPx.
                return EaseOut.transform(abs(fraction)) * offset
            }
            10 -> return LookaheadCapablePlaceable.c(slotA as (Any?, Any?) -> Any?, slotB as td1, slotC as Ruler)
            11 -> {
                val url = slotB as String
                val context = slotA as Context
                val name = slotC as String
                // Starting the VIEW intent can throw, for example when nothing handles the URI.
                // That is reported as a toast, not a crash.
                try {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "\u6253\u5f00" + name)
                }
                return Unit
            }
            12 -> return ModalBottomSheetKt.i(slotA as SheetState, slotB as CoroutineScope, slotC as () -> Any?)
            13 -> return NodeCoordinator.k(slotA as (Any?) -> Any?, slotB as NodeCoordinator, slotC as pd1)
            14 -> return OperationKt.a(slotA as GapAnchor, slotB as SlotWriter, slotC as OperationErrorContext)
            15 -> return SearchBarKt.v(slotA as SearchBarValue, slotB as AnimationSpec<*>, slotC as AnimationSpec<*>)
            16 -> {
                val descriptor = slotA as ParcelFileDescriptor
                val builder = slotB as StringBuilder
                val label = slotC as String
                // Reads the whole descriptor as UTF-8 text. Closing the stream also closes the
                // descriptor.
                val result = runCatching {
                    ParcelFileDescriptor.AutoCloseInputStream(descriptor).use { stream ->
                        BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).readText()
                    }
                }
                // Text is appended only when the full read succeeds, so a failed read leaves
                // builder unchanged.
                result.onSuccess { builder.append(it) }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // A failed read is only logged, tagged with label, and is not rethrown.
                    Log.w("ShizukuHelper", label + " failed to read process output", error)
                }
                return Unit
            }
            17 -> return TextLinkScope.e(slotA as TextLinkScope, slotB as AnnotatedString.Range<*>, slotC as UriHandler)
            18 -> return TimePickerKt.d(slotA as AnalogTimePickerState, slotC as Density, slotB as MutableState<*>)
            19 -> return ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.a(
                slotA as AbstractComposeView,
                slotB as `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$installFor$listener$1`,
                slotC as cf1,
            )
            else -> {
                val context = slotA as Context
                val code = slotB as MutableState<String>
                val pairingState = slotC as State<WirelessDebuggingManager.PairingState>
                // Pairing starts only once exactly 6 characters are entered. At that point
                // pairingState must hold ServiceFound, or the cast throws.
                if (code.value.length == 6) {
                    val port = (pairingState.value as WirelessDebuggingManager.PairingState.ServiceFound).port
                    val host = (pairingState.value as WirelessDebuggingManager.PairingState.ServiceFound).host
                    WirelessDebuggingManager.pair(context, code.value, host, port)
                }
                return Unit
            }
        }
    }
}
