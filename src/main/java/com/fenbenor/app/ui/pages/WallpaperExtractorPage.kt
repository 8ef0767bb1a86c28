@file:JvmName("WallpaperExtractorRouteKt")

package com.fenbenor.app.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The "wallpaper_extractor" route: saves the current wallpaper through CurrentWallpaperDialog and
 * goes back once its dialogs close.
 */
@Composable
fun WallpaperExtractorPage(onBack: () -> Unit) {
    // CurrentWallpaperDialog is a compiled Java composable, so it is handed the composer itself.
    WallpaperExtractorPageKt.CurrentWallpaperDialog(onBack, currentComposer, 0)
}
