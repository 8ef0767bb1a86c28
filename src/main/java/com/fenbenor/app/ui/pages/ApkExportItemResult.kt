/*
 * Records one package's export outcome; format, output name and message default to null.
 */
package com.fenbenor.app.ui.pages

data class ApkExportItemResult(
    val packageName: String,
    val appName: String,
    val success: Boolean,
    val format: ApkExportFormat? = null,
    val outputName: String? = null,
    val message: String? = null
)
