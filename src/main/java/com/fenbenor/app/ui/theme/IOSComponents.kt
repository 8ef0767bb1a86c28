/*
 * Draws iOS-styled settings lists from Material 3 parts: a rounded card that stacks rows, a
 * caption, a tappable row, a switch row, hairline dividers and status marks. IOSListItem and
 * IOSSwitchItem both lay out their texts through IOSRowTexts, which gets the leftover row width by
 * weight so the trailing slot or switch keeps its own size. Card, text and divider colours come
 * from MaterialTheme's scheme, while the switch and status icons read ColorKt longs through
 * palette. Nothing here holds state: each row draws what its caller passes.
 */
package com.fenbenor.app.ui.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp

/** Rounded white (dark: grey) card that stacks its rows. */
@Composable
fun IOSCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Surface clips its content to the 12dp shape, so the click ripples of the first and last rows
    // stay inside the rounded corners.
    Surface(modifier = modifier, shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surface) {
        Column(content = content)
    }
}

/** Small grey caption above a card. */
@Composable
fun IOSSectionHeader(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge
    )
}

/** A tappable row: title, optional subtitle and a trailing slot. A disabled row is dimmed and takes no tap. */
@Composable
fun IOSListItem(
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // Order matters: clickable sits before padding, so the padded area also takes the tap, and
    // alpha comes last, so only the content is dimmed; with enabled false, clickable ignores taps
    // and onClick is never called.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .alpha(if (enabled) 1f else 0.5f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) measures the texts after the spacer and trailing slot, so a long title wraps
        // instead of pushing the slot off the row.
        IOSRowTexts(title, subtitle, Modifier.weight(1f))
        if (trailingIcon != null) {
            Spacer(Modifier.width(8.dp))
            trailingIcon()
        }
    }
}

@Composable
private fun IOSRowTexts(title: String, subtitle: String?, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(text = title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
        // An empty subtitle counts as none, so neither a second line nor the 2dp gap appears;
        // spacedBy only adds space between two children.
        if (!subtitle.isNullOrEmpty()) {
            Text(text = subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Hairline between rows; inset lines start under the row text. */
@Composable
fun IOSDivider(modifier: Modifier = Modifier, inset: Boolean = true) {
    // The 16dp inset equals the rows' horizontal padding, so an inset line starts under the row
    // text.
    HorizontalDivider(
        modifier = modifier.padding(start = if (inset) 16.dp else 0.dp),
        thickness = 0.5.dp,
        color = MaterialTheme.colorScheme.outline
    )
}

/** Switch in the iOS palette of ColorKt. */
@Composable
fun IOSSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Dark is judged from the current surface colour rather than the system setting, so it follows
    // the scheme BlueStudioCJDTheme chose; luminance runs 0 to 1, so a white surface gives 1 and
    // picks the light colours.
    val dark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // The thumb has the same colour checked or not; only the track changes, and the unchecked
    // border takes the off-track colour so it shows no separate outline.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = palette(if (dark) ColorKt.getSwitchThumbDark() else ColorKt.getSwitchThumbLight()),
            checkedTrackColor = palette(if (dark) ColorKt.getSwitchTrackOnDark() else ColorKt.getSwitchTrackOnLight()),
            uncheckedThumbColor = palette(if (dark) ColorKt.getSwitchThumbDark() else ColorKt.getSwitchThumbLight()),
            uncheckedTrackColor = palette(if (dark) ColorKt.getSwitchTrackOffDark() else ColorKt.getSwitchTrackOffLight()),
            uncheckedBorderColor = palette(if (dark) ColorKt.getSwitchTrackOffDark() else ColorKt.getSwitchTrackOffLight())
        )
    )
}

/** A row with title, optional subtitle and a switch. */
@Composable
fun IOSSwitchItem(
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The row itself is not clickable: only the switch calls onCheckedChange.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the texts are dimmed here; the switch receives enabled and draws its own disabled
        // colours.
        IOSRowTexts(title, subtitle, Modifier.weight(1f).alpha(if (enabled) 1f else 0.5f))
        Spacer(Modifier.width(8.dp))
        IOSSwitch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** Status mark: a coloured icon per type, a spinner while loading. size is in dp. */
@Composable
fun IOSStatusIcon(type: IOSStatusType, modifier: Modifier = Modifier, size: Int = 24) {
    // size is taken as dp, e.g. the default 24 gives 24.dp, and the same modifier sizes the icon
    // or the spinner.
    val iconModifier = modifier.size(size.dp)
    when (type) {
        IOSStatusType.SUCCESS -> Icon(Icons.Filled.CheckCircle, "成功", iconModifier, palette(ColorKt.getSuccess()))
        IOSStatusType.ERROR -> Icon(Icons.Filled.Close, "错误", iconModifier, palette(ColorKt.getError()))
        IOSStatusType.WARNING -> Icon(Icons.Filled.Warning, "警告", iconModifier, palette(ColorKt.getWarning()))
        IOSStatusType.INFO -> Icon(Icons.Filled.Info, "提示", iconModifier, palette(ColorKt.getInfo()))
        // The spinner gets no palette colour, so it draws in the progress indicator's default
        // colour.
        IOSStatusType.LOADING -> CircularProgressIndicator(iconModifier, strokeWidth = 2.dp)
    }
}
