/*
 * Renders one row in a list of apps whose network access can be blocked. The row shows the app
 * icon, its name and package name, and a selection indicator. isBlocked sets whether the indicator
 * is selected. isConfigured enables the indicator and, when false, dims the name to 65% alpha. An
 * inset divider is drawn under every row except the one flagged as last.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.fenbenor.app.ui.pages.IOSSelectionIndicator
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.utils.NetworkBlockedApp

@Composable
fun AppNetworkBlockItem(
    app: NetworkBlockedApp,
    isConfigured: Boolean,
    isBlocked: Boolean,
    isLastItem: Boolean
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val drawable = app.icon
            if (drawable != null) {
                // remember keyed on the drawable converts it to a 48×48 bitmap only once per
                // drawable instance, so recomposition does not redraw it. It is then scaled to
                // 40dp and clipped to rounded corners.
                val bitmap = remember(drawable) { drawable.toBitmap(48, 48).asImageBitmap() }
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(9.dp))
                )
            } else {
                // An empty 40dp box stands in for a missing icon, so the text column still starts
                // at the same offset as in rows that have an icon.
                Box(modifier = Modifier.size(40.dp))
            }

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the text column all the width left over, which keeps the indicator
            // pinned at the right edge and makes long names ellipsize instead of pushing it out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = app.name,
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (isConfigured) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.65f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = app.packageName,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            IOSSelectionIndicator(isSelected = isBlocked, isEnabled = isConfigured)
        }

        if (!isLastItem) {
            // The start inset is 66dp, which is 14dp row padding plus the 40dp icon plus the 12dp
            // spacer, so the divider lines up under the text column rather than the icon.
            IOSDivider(Modifier.padding(start = 66.dp), false)
        }
    }
}
