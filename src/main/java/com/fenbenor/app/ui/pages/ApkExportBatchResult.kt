/*
 * Summarises a batch of APK exports by counting successful and failed results.
 */
package com.fenbenor.app.ui.pages

data class ApkExportBatchResult(
    val items: List<ApkExportItemResult>
) {
    val successCount: Int
        get() = items.count { it.success }

    val failureCount: Int
        get() = items.size - successCount
}
