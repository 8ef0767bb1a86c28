/*
 * Renders a full-screen Compose picker for installed apps. The parent owns the selection, the
 * system-app switch and the active filter; this code only reports changes through callbacks.
 * InstalledAppSelector narrows the app list by the system-app switch, then the segmented filter,
 * then the search text, and draws each survivor with SelectableAppRow. AppSearchField and
 * AppSegmentedControl share their fill and border colors through selectorControlBackground and
 * selectorControlBorder. Rows either toggle their package in a new set that is passed to
 * onSelectionChange, or, when onDeselect is given, hand the tapped app to that callback.
 */
package com.fenbenor.app.ui

import android.graphics.drawable.Drawable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

import com.fenbenor.app.ui.pages.InstalledApp
import com.fenbenor.app.ui.theme.IOSCard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless selector screen whose only local state is the search text. Every selection, filter and
 * switch change goes out through a callback, and nothing changes on screen until the caller passes
 * updated arguments back in. While loading is true, back navigation, the switch, search, filter
 * segments, rows and the confirm bar are all disabled.
 */
@Composable
fun InstalledAppSelector(
    title: String,
    apps: List<InstalledApp>,
    selectedPackages: Set<String>,
    showHeader: Boolean,
    loading: Boolean,
    showSystemApps: Boolean,
    filter: AppSelectionFilter,
    subtitle: String,
    selectedLabel: String,
    headerText: String,
    confirmText: String,
    actionText: String? = null,
    showFilter: Boolean = true,
    showSelectionCount: Boolean = true,
    showActionBar: Boolean = true,
    onDeselect: ((InstalledApp) -> Unit)? = null,
    isSelected: (InstalledApp) -> Boolean,
    onBack: () -> Unit,
    onHeaderAction: (Boolean) -> Unit,
    onFilterChange: (AppSelectionFilter) -> Unit,
    onSelectionChange: (Set<String>) -> Unit,
    onConfirm: () -> Unit
) {
    // Search text is kept here rather than in the caller, so it survives recomposition but resets
    // when the selector leaves composition.
    var search by remember { mutableStateOf("") }
    // The filtered list is rebuilt only when a keyed input changes. selectedPackages is a key so
    // that, under the SELECTED filter, toggling a row recomputes which apps remain listed.
    val visibleApps = remember(
        search,
        apps,
        selectedPackages,
        showSystemApps,
        filter
    ) {
        // Three filters apply in sequence. With the switch off, the first filter already drops
        // system apps, so ALL and USER yield the same list and SYSTEM yields an empty one.
        apps.asSequence()
            .filter { app -> showSystemApps or (!app.isSystem) }
            .filter { app ->
                when (filter) {
                    AppSelectionFilter.ALL -> true
                    // Membership here comes from the isSelected callback, while row checkmarks and
                    // the count read selectedPackages.
                    AppSelectionFilter.SELECTED -> isSelected(app)
                    AppSelectionFilter.USER -> !app.isSystem
                    AppSelectionFilter.SYSTEM -> app.isSystem
                }
            }
            .filter { app -> search.isBlank() or app.appName.contains(search, ignoreCase = true) }
            .toList()
    }

    // Disabled while loading, so a system back press is not consumed here and goes to whichever
    // outer handler is active.
    BackHandler(enabled = !loading, onBack = onBack)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack, enabled = !loading) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold
            )
        }

        IOSCard(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                // The switch emits the requested new checked state through onHeaderAction, and it
                // stays visually unchanged until the caller flips showSystemApps.
                Switch(
                    checked = showSystemApps,
                    onCheckedChange = onHeaderAction,
                    enabled = !loading
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        AppSearchField(
            value = search,
            onValueChange = { search = it },
            onClear = { search = "" },
            enabled = !loading,
            modifier = Modifier.fillMaxWidth()
        )
        // Both branches leave a 10dp gap above the next row; with the filter shown, an extra 8dp
        // follows it.
        if (showFilter) {
            Spacer(modifier = Modifier.height(10.dp))
            AppSegmentedControl(
                filter = filter,
                showSystemApps = showSystemApps,
                selectedLabel = selectedLabel,
                enabled = !loading,
                onFilterChange = onFilterChange,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            Spacer(modifier = Modifier.height(10.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "应用",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium
            )
            if (showSelectionCount) {
                // Counts every selected package, including ones hidden by the current search or
                // filter.
                Text(
                    text = "已选 ${selectedPackages.size} 个",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))
        // weight(1f) gives the list all height left after the fixed controls, which pins the
        // action bar to the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(bottom = 8.dp)
        ) {
            // The optional header is a separate list item, so it does not shift the indices used
            // for row corner shapes.
            if (showHeader) {
                item {
                    Text(
                        text = headerText,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            // Indices are positions in visibleApps. For three visible apps, row 0 gets the top
            // corners, row 1 none, and row 2 the bottom corners.
            itemsIndexed(visibleApps) { index, info ->
                val contains = selectedPackages.contains(info.packageName)
                // onClick is non-null only when onDeselect is supplied. In that mode a tap
                // forwards the app and no checkbox is drawn.
                SelectableAppRow(
                    info = info,
                    selected = contains,
                    isFirst = index == 0,
                    isLast = index == visibleApps.lastIndex,
                    enabled = !loading,
                    onClick = onDeselect?.let { callback -> { callback(info) } },
                    onToggle = { checked ->
                        onSelectionChange(
                            if (checked) selectedPackages + info.packageName
                            else selectedPackages - info.packageName
                        )
                    }
                )
            }
        }

        if (showActionBar) {
            Spacer(modifier = Modifier.height(8.dp))
            // Confirm is active only with at least one selection and no loading in progress;
            // otherwise the bar fades to 42% opacity and ignores taps.
            val maskEnabled = selectedPackages.isNotEmpty() and !loading
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.primary.copy(
                    alpha = if (maskEnabled) 1f else 0.42f
                ),
                contentColor = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding()
                    .height(50.dp)
                    .clickable(enabled = maskEnabled, onClick = onConfirm)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = actionText ?: confirmText,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

/**
 * Pill-shaped single-line search box with an inline placeholder and a clear button; value and
 * edits are owned by the caller.
 */
@Composable
fun AppSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    enabled: Boolean,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier
            .height(40.dp)
            .background(selectorControlBackground(), shape)
            .border(BorderStroke(0.5.dp, selectorControlBorder()), shape)
            .padding(start = 12.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "搜索",
            modifier = Modifier.size(19.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.width(8.dp))
        // BasicTextField has no placeholder of its own, so decorationBox layers one under the
        // editable text.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface
            ),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // Placeholder while the query is empty
                    if (value.isEmpty()) {
                        Text(
                            text = "搜索",
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    // The inner field is always composed, after the placeholder, so typed text
                    // draws on top; decorationBox must call it exactly once.
                    innerTextField()
                }
            }
        )
        // This checks isNotBlank while the placeholder checks isEmpty. A query of only spaces
        // therefore shows neither the placeholder nor the clear button, and the list filter treats
        // it as blank.
        if (value.isNotBlank()) {
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(
                        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f),
                        CircleShape
                    )
                    .clickable(enabled = enabled, onClick = onClear),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "清空",
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.surface
                )
            }
        }
    }
}

/**
 * Equal-width segmented control over the filters. The active segment gets a surface-colored
 * highlight, and tapping any segment asks the caller to switch to it.
 */
@Composable
fun AppSegmentedControl(
    filter: AppSelectionFilter,
    showSystemApps: Boolean,
    selectedLabel: String,
    enabled: Boolean,
    onFilterChange: (AppSelectionFilter) -> Unit,
    modifier: Modifier
) {
    // With system apps shown, all enum entries appear in declaration order; otherwise the SYSTEM
    // segment is left out. If filter is SYSTEM while the switch is off, no segment is highlighted.
    val availableFilters = if (showSystemApps) {
        AppSelectionFilter.entries
    } else {
        listOf(
            AppSelectionFilter.ALL,
            AppSelectionFilter.SELECTED,
            AppSelectionFilter.USER
        )
    }
    // The SELECTED label comes from the caller, and the map covers every enum entry, so each
    // lookup below finds a label.
    val labels = mapOf(
        AppSelectionFilter.ALL to "全部",
        AppSelectionFilter.SELECTED to selectedLabel,
        AppSelectionFilter.USER to "用户应用",
        AppSelectionFilter.SYSTEM to "系统应用"
    )
    val shape = RoundedCornerShape(10.dp)
    BoxWithConstraints(
        modifier
            .height(38.dp)
            .background(selectorControlBackground(), shape)
            .border(BorderStroke(0.5.dp, selectorControlBorder()), shape)
            .padding(3.dp)
    ) {
        // maxWidth is measured inside the 3dp padding. An inner width of 300dp gives 75dp per
        // segment with four filters and 100dp with three.
        val segmentWidth = maxWidth / availableFilters.size
        Row(modifier = Modifier.fillMaxSize()) {
            availableFilters.forEach { option ->
                val isActive = option == filter
                Box(
                    modifier = Modifier
                        .width(segmentWidth)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            if (isActive) MaterialTheme.colorScheme.surface else Color.Transparent
                        )
                        .clickable(enabled = enabled) { onFilterChange(option) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = labels[option].orEmpty(),
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Normal,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

/**
 * One app row inside a visually grouped list. It shows the icon, the name and the package, plus a
 * checkbox in toggle mode, and draws rounded ends and dividers based on its position.
 */
@Composable
fun SelectableAppRow(
    info: InstalledApp,
    selected: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onToggle: (Boolean) -> Unit
) {
    // Captured during composition, because the coroutine below cannot read composition locals.
    val rowContext = LocalContext.current
    // Keyed by package name, so when a lazy-list slot is reused for another app the icon resets to
    // that app's supplied drawable instead of keeping the previous one.
    var icon by remember(info.packageName) {
        mutableStateOf<Drawable?>(info.icon)
    }
    // The effect restarts whenever the package changes, and any icon load still running for the
    // previous package is cancelled.
    LaunchedEffect(info.packageName) {
        // Load the launcher icon lazily when it was not provided
        if (icon == null) {
            // The lookup runs off the main thread; the result is assigned back in the effect's own
            // context. Any failure, such as a package that is no longer installed, becomes null
            // and leaves the blank placeholder.
            icon = withContext(Dispatchers.IO) {
                runCatching {
                    rowContext.packageManager.getApplicationIcon(info.packageName)
                }.getOrNull()
            }
        }
    }
    // A single-row list rounds all four corners. Middle rows stay square, so adjacent rows read as
    // one card.
    val rowShape = when {
        isFirst and isLast -> RoundedCornerShape(12.dp)
        isFirst -> RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        isLast -> RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
        else -> RoundedCornerShape(0.dp)
    }
    // Clipping to the row shape keeps the click ripple inside the rounded corners. A tap calls
    // onClick when present; otherwise it requests the opposite of the current selected state.
    Surface(
        shape = rowShape,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.91f),
        modifier = Modifier
            .fillMaxWidth()
            .clip(rowShape)
            .clickable(
                enabled = enabled,
                onClick = { if (onClick != null) onClick() else onToggle(!selected) }
            )
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val appIcon = icon
                if (appIcon != null) {
                    // Rasterizing is remembered per drawable instance, so recomposition does not
                    // re-convert the icon.
                    Image(
                        bitmap = remember(appIcon) { appIcon.toBitmap().asImageBitmap() },
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                } else {
                    // The empty 40dp slot keeps names aligned with rows that already have icons.
                    Spacer(modifier = Modifier.size(40.dp))
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = info.appName,
                        style = MaterialTheme.typography.bodyLarge,
                        maxLines = 1
                    )
                    Text(
                        text = info.packageName,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1
                    )
                }
                if (onClick == null) {
                    // The checkbox is display-only with a null handler; the whole row handles the
                    // tap, so there is one click target.
                    Checkbox(checked = selected, onCheckedChange = null)
                }
            }
            if (!isLast) {
                // Start inset 66dp equals 14dp padding plus the 40dp icon plus the 12dp gap, so
                // the divider begins under the text column.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 66.dp),
                    thickness = 0.5.dp
                )
            }
        }
    }
}

/**
 * Picks the control fill by exact match on the theme's background color. Three specific
 * backgrounds map to fixed fills, and any other scheme falls back to outlineVariant.
 */
@Composable
fun selectorControlBackground(): Color {
    return when (MaterialTheme.colorScheme.background) {
        Color(0xFFF2F2F4) -> Color(0xFFE9E9EA)
        Color(0xFF000000) -> Color(0xFF2C2C2E)
        Color(0xFF0A0A0A) -> Color(0xFF2A1A1A)
        else -> MaterialTheme.colorScheme.outlineVariant
    }
}

/**
 * Only an exact match on one background color yields a fixed border. Every other theme gets its
 * outline color at 45% opacity.
 */
@Composable
fun selectorControlBorder(): Color {
    return if (MaterialTheme.colorScheme.background == Color(0xFF0A0A0A)) {
        Color(0xFF4D1A1A)
    } else {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.45f)
    }
}

/**
 * Fixed labels for each filter. SELECTED has its own text here, whereas AppSegmentedControl takes
 * that label from its caller.
 */
fun AppSelectionFilter.getLabel(): String {
    return when (this) {
        AppSelectionFilter.ALL -> "全部"
        AppSelectionFilter.SELECTED -> "已选择"
        AppSelectionFilter.USER -> "用户应用"
        AppSelectionFilter.SYSTEM -> {
            "系统应用"
        }
    }
}

/** Which apps the selector lists. */
enum class AppSelectionFilter { ALL, SELECTED, USER, SYSTEM }
