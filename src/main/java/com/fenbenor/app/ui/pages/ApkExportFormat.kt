package com.fenbenor.app.ui.pages

/**
 * APK is a single base APK copied as is; APKS is a zip of the base and its splits.
 */
enum class ApkExportFormat {
    APK,
    APKS,
}
