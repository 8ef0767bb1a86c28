/*
 * Builds a glass-style bottom tab bar. A full-width box is drawn over the backdrop with a capsule
 * outline and a translucent white or black surface, chosen by theme. Inside it, a pill one tab
 * wide sits under the selected index, and the caller's tabs are laid out in a row on top. A
 * pointer handler shrinks the shared press scale while a finger is down, and the current scale
 * reaches the tabs through LocalLiquidBottomBarState.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import com.fenbenor.app.ui.components.BarGap
import com.fenbenor.app.ui.components.BarHeight
import com.fenbenor.app.ui.components.LocalLiquidBottomBarState
import com.fenbenor.app.ui.components.TabHeight
import kotlinx.coroutines.launch

/** Capsule outline of the bar and of the selected-tab pill. */
fun TabShape(): Shape = RoundedCornerShape(50)

/** Press feedback of the bar: the tabs shrink while a finger is down. */
class BottomTabsState {
    val pressScale = Animatable(1f)
}

@Composable
fun rememberBottomTabsState(): BottomTabsState = remember { BottomTabsState() }

/**
 * The glass bar: the backdrop blurred behind a capsule, a pill behind the selected tab, and the
 * tabs on top.
 */
@Composable
fun BoxWithConstraintsScope.LiquidBottomTabsContent(
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    layer: Backdrop,
    containerColor: Color,
    tabsState: BottomTabsState,
    isLightTheme: Boolean,
    count: Int,
    content: @Composable RowScope.(accentColor: Color) -> Unit,
    accentColor: Color,
) {
    val scope = rememberCoroutineScope()
    // The width minus one gap at each side, split evenly. For example, a 360dp width, a 16dp gap
    // and 4 tabs give (360 - 32) / 4 = 82dp per tab.
    val tabWidth = (maxWidth - BarGap * 2) / count
    val surfaceColor = if (isLightTheme) Color.White.copy(alpha = 0.6f) else Color.Black.copy(alpha = 0.4f)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(BarHeight)
            .drawBackdrop(layer, TabShape(), surfaceColor)
            .pointerInput(tabsState) {
                // Each gesture waits for a down even if a child already consumed it, so pressing a
                // tab still shrinks the bar.
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    scope.launch { tabsState.pressScale.animateTo(0.9f) }
                    waitForUpOrCancellation()
                    scope.launch { tabsState.pressScale.animateTo(1f) }
                }
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(
            Modifier
                .offset(x = BarGap + tabWidth * selectedIndex.coerceIn(0, count - 1))
                .width(tabWidth)
                .height(TabHeight)
                .clip(TabShape())
                .background(containerColor)
        )
        // A lambda is provided rather than the value, so readers fetch the scale when they use it
        // and this block does not read it while composing.
        CompositionLocalProvider(LocalLiquidBottomBarState provides { tabsState.pressScale.value }) {
            // The row's padding equals the pill's starting offset, so pill positions line up with
            // tab slots when each tab takes tabWidth.
            Row(Modifier.fillMaxSize().padding(horizontal = BarGap), verticalAlignment = Alignment.CenterVertically) {
                content(accentColor)
            }
        }
    }
}
