/*
 * Draws thin divider lines in Compose as plain Boxes filled with a color. The thickness defaults
 * to 0.5dp and the color defaults to the theme outline color. Each function chains the caller's
 * modifier first, then its own size and background.
 */
package com.fenbenor.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CustomDivider {
    /**
     * Horizontal divider for List/Column
     */
    @Composable
    fun Horizontal(
        modifier: Modifier = Modifier,
        thickness: Dp = 0.5.dp,
        color: Color = MaterialTheme.colorScheme.outline
    ) {
        // fillMaxWidth comes before height, so the line spans the parent's width at exactly the
        // given thickness.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
                .background(color)
        )
    }

    /**
     * iOS Style Horizontal Divider (with inset)
     */
    @Composable
    fun IOSHorizontal(
        modifier: Modifier = Modifier,
        thickness: Dp = 0.5.dp,
        color: Color = MaterialTheme.colorScheme.outline,
        startPadding: Dp = 16.dp
    ) {
        // The padding is applied before the background, so the color is drawn only inside the
        // padded area. The first startPadding stays transparent. For example, a 360dp row leaves a
        // 344dp line.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
                .padding(start = startPadding)
                .background(color)
        )
    }

    /**
     * Vertical divider using Box, for Row or Toolbar
     */
    @Composable
    fun Vertical(
        modifier: Modifier = Modifier,
        thickness: Dp = 0.5.dp,
        color: Color = MaterialTheme.colorScheme.outline
    ) {
        // This mirrors Horizontal with the axes swapped: it fills the available height and uses
        // thickness as its width.
        Box(
            modifier = modifier
                .fillMaxHeight()
                .width(thickness)
                .background(color)
        )
    }
}
