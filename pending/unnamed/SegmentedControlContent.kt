/*
 * Draws a segmented selector inside a box whose width is known: a rounded surface slides under the
 * selected segment, and a row of equal-width tappable labels sits over it. The surface is drawn
 * before the row, so it appears behind the labels. Tapping a label only reports the item through
 * onSelect; the thumb moves only once the caller passes a new selected value.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class SegmentedControlContent(
  val items: List<SegmentType>,
  val selected: SegmentType,
  val backgroundColor: Color,
  val onSelect: (SegmentType) -> Unit,
) : @Composable (BoxWithConstraintsScope) -> Unit {
  @Composable
  override fun invoke(
    scope: BoxWithConstraintsScope,
  ) = scope.run {
    // A selected value that is not in items gives index -1, which falls back to 0, so the thumb
    // rests under the first segment.
    val selectedIndex = items.indexOf(element = selected).takeIf { it >= 0 } ?: 0
    // Splits the measured width evenly; for example, 300.dp with four items gives 75.dp per
    // segment.
    val segmentWidth = maxWidth / items.size
    // Animates the thumb's x offset over 220 ms; with 75.dp segments and index 2, it moves toward
    // 150.dp.
    val thumbOffset by
    animateDpAsState(
      targetValue = segmentWidth * selectedIndex,
      animationSpec = tween(durationMillis = 220),
      label = "appNetworkSegmentSlider",
    )
    Surface(
      modifier = Modifier.offset(x = thumbOffset).width(width = segmentWidth).fillMaxHeight(),
      shape = RoundedCornerShape(size = 8.dp),
      color = backgroundColor,
      shadowElevation = 1.dp,
      content = {},
    )
    Row(
      modifier = Modifier.fillMaxSize(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // Each label box takes weight 1f, so labels share the row equally and line up with the
      // thumb's segmentWidth steps.
      items.forEach(
        action = { item ->
          val isSelected = item == selected
          Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clip(shape = RoundedCornerShape(size = 8.dp))
                .clickable(onClick = { onSelect(item) }),
            contentAlignment = Alignment.Center,
          ) {
            // The when must cover every SegmentType because it is used as a value, so a new type
            // needs a label here.
            Text(
              text = when (item) {
                SegmentType.All -> "全部"
                SegmentType.Selected -> "已选择"
                SegmentType.User -> "用户应用"
                SegmentType.System -> "系统应用"
              },
              style = MaterialTheme.typography.bodySmall,
              color = MaterialTheme.colorScheme.onSurface,
              fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
            )
          }
        },
      )
    }
  }
}
