/*
 * Serves as a no-argument callback whose three untyped slots are cast differently for each
 * caseIndex. Case 0 starts activation through the preferred method. Case 11 opens a URL. Case 16
 * reads a process output descriptor into a StringBuilder. Any other value pairs wireless debugging
 * from a six-character code. Every branch returns Unit, and a wrong slot type for the chosen case
 * fails at its cast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenbenor.app.ActivationPreference
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.shizuku.ShizukuHelper
import com.fenbenor.app.utils.ToastUtils
import java.io.BufferedReader
import java.io.InputStreamReader

class ActionCallback public constructor(
    val slotA: Any?,
    val slotB: Any?,
    val slotC: Any?,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Fixes caseIndex 11: slotA is the Context, slotB the URL, slotC the name shown in the error
     * toast.
     */
    public constructor(context: Context, url: String, name: String) : this(context, url, name, 11)

    @kotlin.Suppress(names = ["UNCHECKED_CAST"])
    public override operator fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                val context = slotA as Context
                val showWirelessDebug = slotB as MutableState<Boolean>
                val showFallback = slotC as MutableState<Boolean>
                // SHIZUKU and AUTO both request permission when Shizuku is available; when it is
                // not, SHIZUKU shows an error toast, while AUTO raises showFallback.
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
            11 -> {
                val url = slotB as String
                val context = slotA as Context
                val name = slotC as String
                try {
                    // Sends a VIEW intent for the parsed URL; any Exception, such as no activity
                    // to handle it, turns into an operation-error toast built with the name.
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } catch (e: Exception) {
                    ToastUtils.showOperationError(context, "\u6253\u5f00" + name)
                }
                return Unit
            }
            16 -> {
                val descriptor = slotA as ParcelFileDescriptor
                val builder = slotB as StringBuilder
                val label = slotC as String
                val result = runCatching {
                    // AutoCloseInputStream closes the descriptor when use ends, whether the read
                    // succeeds or throws; the whole stream is read as UTF-8.
                    ParcelFileDescriptor.AutoCloseInputStream(descriptor).use { stream ->
                        BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).readText()
                    }
                }
                // Text is appended only on success; on failure the builder stays unchanged and the
                // error is logged under the label.
                result.onSuccess { builder.append(it) }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.w("ShizukuHelper", label + " failed to read process output", error)
                }
                return Unit
            }
            else -> {
                val context = slotA as Context
                val code = slotB as MutableState<String>
                val pairingState = slotC as State<WirelessDebuggingManager.PairingState>
                // Pairing runs only when the code is exactly six characters; a five-character code
                // does nothing.
                if (code.value.length == 6) {
                    // The state is cast to ServiceFound to read host and port, so this cast throws
                    // ClassCastException for any other state.
                    val port = (pairingState.value as WirelessDebuggingManager.PairingState.ServiceFound).port
                    val host = (pairingState.value as WirelessDebuggingManager.PairingState.ServiceFound).host
                    WirelessDebuggingManager.pair(context, code.value, host, port)
                }
                return Unit
            }
        }
    }
}
