/*
 * Builds the main screen's bottom bar from the screen list, and does not use the
 * AnimatedVisibilityScope it is invoked with. Each screen becomes a labelled item, and the
 * highlighted index follows the pager's settled page. Tapping an item animates the pager in the
 * supplied coroutine scope, so selection moves from bar to pager and back to the bar through
 * settledPage.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.fenbenor.app.Screen
import com.fenbenor.app.ui.components.LiquidGlassBottomBar
import com.fenbenor.app.ui.components.LiquidGlassBottomBarItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the animated bottom bar on the main screen
class BottomBarLambda(
    private val screens: List<Screen>,
    private val pagerState: PagerState,
    private val backdrop: LayerBackdrop,
    private val pagerScope: CoroutineScope,
    private val bottomInset: Float,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // stringResource and vectorResource are composable calls, so this mapping runs again on
        // every recomposition of the bar.
        val items = screens.map { screen ->
            val label = stringResource(screen.resourceId)
            // icons may be a drawable resource id or a ready vector; anything else falls back to Home
            val iconVector = when (val s = screen.icon) {
                is Int -> ImageVector.vectorResource(s)
                is ImageVector -> s
                else -> Icons.Default.Home
            }
            LiquidGlassBottomBarItem(label, iconVector)
        }
        // settledPage changes only after a scroll has finished, so the highlight does not step
        // through pages passed during a swipe.
        val currentIndex = pagerState.settledPage
        // The callback is kept across recompositions and rebuilt only when the coroutine scope or
        // the pager state changes.
        val onPageSelected: (Int) -> Unit = remember(pagerScope, pagerState) {
            { page -> pagerScope.launch { pagerState.animateScrollToPage(page) } }
        }
        // Modifier order matters here: padding takes 36 dp of width, widthIn caps the rest at 420
        // dp, and fillMaxWidth uses 90% of that. On an 800 dp slot this gives 378 dp, and on a 400
        // dp slot about 327.6 dp. The bottom padding is 30 dp plus bottomInset read as dp.
        LiquidGlassBottomBar(
            items,
            currentIndex,
            backdrop,
            onPageSelected,
            Modifier
                .padding(start = 18.dp, end = 18.dp, bottom = 30.dp + bottomInset.dp)
                .widthIn(max = 420.dp)
                .fillMaxWidth(0.9f),
        )
    }

}
