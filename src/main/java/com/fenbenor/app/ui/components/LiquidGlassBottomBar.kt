/*
 * Builds a bottom tab bar of equally weighted tabs drawn over a Backdrop. LiquidGlassBottomBar
 * feeds its items into LiquidBottomTabs, which derives theme colors and a remembered tabs state
 * and passes them on to LiquidBottomTabsContent. Selection only leaves through onSelect, so the
 * caller owns selectedIndex and must pass the new value back in. Each LiquidBottomTab scales
 * itself by a Float provider read from LocalLiquidBottomBarState.
 */
package com.fenbenor.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import unnamed.Backdrop
import unnamed.LiquidBottomTabsContent
import unnamed.LiquidGlassBottomBarItemsContent
import unnamed.TabShape
import unnamed.rememberBottomTabsState

/**
 * Holds a lambda rather than a value so readers call it at draw time; with no provider it always
 * yields 1f, meaning unscaled tabs.
 */
val LocalLiquidBottomBarState = staticCompositionLocalOf<() -> Float> { { 1f } }


/**
 * Each size is 90% of its base: a 3.6dp gap, a 57.6dp bar and a 50.4dp tab.
 */
internal val BarGap = 4.dp * 0.9f

internal val BarHeight = 64.dp * 0.9f

internal val TabHeight = 56.dp * 0.9f

/** One tab of the bar: its label and icon. */
data class LiquidGlassBottomBarItem(val label: String, val icon: ImageVector)

@Composable
fun LiquidGlassBottomBar(
    items: List<LiquidGlassBottomBarItem>,
    selectedIndex: Int,
    layer: Backdrop,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    /**
     * An empty list draws nothing, not even the bar's container.
     */
    if (items.isEmpty()) {
        return
    }

    val contentColor = MaterialTheme.colorScheme.onSurface

    /**
     * The accentColor handed to this block is not used; items are tinted with onSurface instead.
     */
    LiquidBottomTabs(selectedIndex, onSelect, layer, items.size, modifier) { accentColor ->
        LiquidGlassBottomBarItemsContent(
            items = items,
            selectedIndex = selectedIndex,
            tintColor = contentColor,
            onItemSelected = onSelect,
        )
    }
}

@Composable
fun RowScope.LiquidBottomTab(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val localBarState = LocalLiquidBottomBarState.current
    // weight(1f) splits the row evenly among the tabs, a null indication means taps show no
    // ripple, and Role.Tab reports each tab to accessibility services as a tab.
    val tabModifier = modifier
        .clip(TabShape())
        .clickable(
            interactionSource = null,
            indication = null,
            role = Role.Tab,
            onClick = onClick,
        )
        .fillMaxHeight()
        .weight(1f)
    // The provider is called inside the layer block, so a changing scale updates the layer without
    // recomposing the tab; keying remember on the provider rebuilds the block only when a
    // different provider arrives.
    val layerBlock: GraphicsLayerScope.() -> Unit = remember(localBarState) {
        {
            val scale = localBarState()
            scaleX = scale
            scaleY = scale
        }
    }

    Column(
        modifier = tabModifier.graphicsLayer(layerBlock),
        verticalArrangement = Arrangement.spacedBy(space = 2.dp, alignment = Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}



@Composable
fun LiquidBottomTabs(
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    layer: Backdrop,
    count: Int,
    modifier: Modifier,
    content: @Composable RowScope.(accentColor: Color) -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    // A background luminance above 0.5 counts as a light theme: white, at 1.0, is light, and
    // near-black is dark.
    val isLightTheme = colorScheme.background.luminance() > 0.5f
    val contentColor = colorScheme.primary
    // Surface at 40% alpha becomes the partly transparent containerColor.
    val selectedContentColor = colorScheme.surface.copy(alpha = 0.4f)
    val tabsState = rememberBottomTabsState()

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        LiquidBottomTabsContent(
            selectedIndex = selectedIndex,
            onSelect = onSelect,
            layer = layer,
            containerColor = selectedContentColor,
            tabsState = tabsState,
            isLightTheme = isLightTheme,
            count = count,
            content = content,
            accentColor = contentColor,
        )
    }
}
