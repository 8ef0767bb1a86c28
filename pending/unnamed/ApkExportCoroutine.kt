/*
 * Runs one of two suspend jobs, chosen by caseIndex, when invoked as a coroutine body. The export
 * job raises the loading flag, passes a one-element package list to ApkExporter.exportPackages and
 * stores the batch result in resultState. The listing job marks busy, takes the supplied list or
 * loads one on the IO dispatcher, and stores it in resultState. Each job clears its flag in a
 * finally block, so the flag resets even when the work throws.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.ui.FreezeAppsDialogKt
import com.fenbenor.app.ui.pages.ApkExportBatchResult
import com.fenbenor.app.ui.pages.ApkExporter
import com.fenbenor.app.ui.pages.ApkExtractorPageKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApkExportCoroutine private constructor(
    private val caseIndex: Int,
    private val input: Any?,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<*>,
    private val busyState: MutableState<Boolean>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds the listing variant (caseIndex 1); busyState must be supplied because loadUserApps
     * dereferences it with !!.
     */
    public constructor(list: List<*>?, busyState: MutableState<Boolean>, loadingState: MutableState<Boolean>, context: Context, resultState: MutableState<*>) : this(1, list, context, loadingState, resultState, busyState)

    /**
     * Builds the export variant (caseIndex 0) with no busy flag; input carries the single package
     * name.
     */
    public constructor(context: Context, packageName: String, loadingState: MutableState<Boolean>, resultState: MutableState<*>) : this(0, packageName, context, loadingState, resultState, null)

    public override suspend fun invoke(scope: CoroutineScope) {
        // Only caseIndex 0 exports; every other value takes the listing path.
        when (this.caseIndex) {
            0 -> exportApks()
            else -> loadUserApps()
        }
    }

    private suspend fun exportApks() {
        ApkExtractorPageKt.`_access$ApkExtractorPage$lambda$17`(this.loadingState, true)

        try {
            val pkgNames: List<String> = listOf(this.input as String)
            val result: ApkExportBatchResult = ApkExporter.exportPackages(this.context, pkgNames, ItemKeyFactory(14))
            ApkExtractorPageKt.`_access$ApkExtractorPage$lambda$20`(this.resultState, result)
        } finally {
            ApkExtractorPageKt.`_access$ApkExtractorPage$lambda$17`(this.loadingState, false)
        }
    }

    private suspend fun loadUserApps() {
        // A null input means no list was handed in, so one is loaded below instead.
        var apps: List<*>? = this.input as List<*>?
        val busy = this.busyState!!
        FreezeAppsDialogKt.`_access$FreezeAppsDialog$lambda$8`(busy, true)

        try {
            if (apps != null) {
                // A supplied list is used as is and only raises the loading flag; it is not
                // reloaded.
                FreezeAppsDialogKt.`_access$FreezeAppsDialog$lambda$20`(this.loadingState, true)
            } else {
                // The load runs on Dispatchers.IO, and its result is cast to a List.
                apps = withContext(Dispatchers.IO, InstalledAppsLoader(2, null, this.context)) as List<*>
            }
            FreezeAppsDialogKt.`_access$FreezeAppsDialog$lambda$2`(this.resultState, apps)
        } catch (e: Exception) {
            // Any Exception is logged and swallowed before the assignment above runs, so
            // resultState keeps its previous value when loading fails.
            LogUtils.e("FreezeAppsDialog", "\u52a0\u8f7d\u7528\u6237\u5e94\u7528\u5931\u8d25", e)
        } finally {
            FreezeAppsDialogKt.`_access$FreezeAppsDialog$lambda$8`(busy, false)
        }
    }
}
