/*
 * Renders one tab per item inside a row, each showing the item's icon tinted with tintColor above
 * its label. A tab's click reports its own list index to onItemSelected. The tab whose index
 * equals selectedIndex is marked selected in semantics, and an out-of-range selectedIndex marks
 * none.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.fenbenor.app.ui.components.LiquidBottomTab
import com.fenbenor.app.ui.components.LiquidGlassBottomBarItem

@Composable
fun RowScope.LiquidGlassBottomBarItemsContent(
    items: List<LiquidGlassBottomBarItem>,
    selectedIndex: Int,
    tintColor: Color,
    onItemSelected: (Int) -> Unit
) {
    items.forEachIndexed { index, item ->
        LiquidBottomTab(
            onClick = { onItemSelected(index) },
            modifier = Modifier.semantics { selected = index == selectedIndex },
        ) {
            Icon(
                imageVector = item.icon,
                contentDescription = null,
                tint = tintColor,
            )
            Text(item.label)
        }
    }
}
