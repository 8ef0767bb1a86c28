package unnamed

import android.content.Context
import com.fenbenor.app.ui.pages.ApkExportBatchResult
import com.fenbenor.app.ui.pages.ApkExporter
import kotlinx.coroutines.CoroutineScope

/**
 * The body of ApkExporter.exportPackages: exports the packages one after another and reports
 * progress as (done, total) after each.
 */
class ExportPackagesCoroutine(
    private val context: Context,
    private val packages: List<String>,
    private val action: Function2<Any?, Any?, Any?>,
) : suspend (CoroutineScope) -> ApkExportBatchResult {
    override suspend fun invoke(scope: CoroutineScope): ApkExportBatchResult {
        val items = packages.mapIndexed { index, packageName ->
            ApkExporter.`_access$exportOne`(ApkExporter.INSTANCE, context, packageName).also {
                action.invoke(index + 1, packages.size)
            }
        }
        return ApkExportBatchResult(items)
    }
}
