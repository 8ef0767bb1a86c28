/*
 * Turns ColorKt's packed colour longs into Compose colours and builds the app's Material 3 theme
 * from them. BlueStudioCJDTheme asks ThemeManager, given the saved mode and the system dark
 * setting, whether to go dark, then fills the matching scheme and wraps the content in
 * MaterialTheme.
 */
package com.fenbenor.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** ColorKt holds each colour as the packed long of a Compose Color. */
internal fun palette(packed: Long) = Color(packed.toULong())

/**
 * The app's theme: the palette of ColorKt, light or dark as the saved ThemeMode decides.
 */
@Composable
fun BlueStudioCJDTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // isSystemInDarkTheme reads the configuration, so a change of the system dark mode recomposes
    // this and the choice is made again.
    val dark = ThemeManager.INSTANCE.isDarkTheme(ThemeManager.INSTANCE.getSavedThemeMode(context), isSystemInDarkTheme())
    // Only the listed roles come from ColorKt; the rest keep Material's defaults for the chosen
    // mode, and error is the same colour in both branches.
    val colorScheme = if (dark) {
        darkColorScheme(
            primary = palette(ColorKt.getPrimaryDark()),
            background = palette(ColorKt.getBackgroundDark()),
            onBackground = palette(ColorKt.getOnBackgroundDark()),
            surface = palette(ColorKt.getSurfaceDark()),
            onSurface = palette(ColorKt.getOnSurfaceDark()),
            surfaceVariant = palette(ColorKt.getSurfaceVariantDark()),
            onSurfaceVariant = palette(ColorKt.getOnSurfaceVariantDark()),
            outline = palette(ColorKt.getOutlineDark()),
            outlineVariant = palette(ColorKt.getOutlineVariantDark()),
            error = palette(ColorKt.getError()),
        )
    } else {
        lightColorScheme(
            primary = palette(ColorKt.getPrimary()),
            background = palette(ColorKt.getBackground()),
            onBackground = palette(ColorKt.getOnBackground()),
            surface = palette(ColorKt.getSurface()),
            onSurface = palette(ColorKt.getOnSurface()),
            surfaceVariant = palette(ColorKt.getSurfaceVariant()),
            onSurfaceVariant = palette(ColorKt.getOnSurfaceVariant()),
            outline = palette(ColorKt.getOutline()),
            outlineVariant = palette(ColorKt.getOutlineVariant()),
            error = palette(ColorKt.getError()),
        )
    }
    // Only the colour scheme is set; typography and shapes stay Material defaults.
    MaterialTheme(colorScheme = colorScheme, content = content)
}
