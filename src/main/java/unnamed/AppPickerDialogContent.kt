/*
 * Renders the body of a dialog for picking one app. It shows a title and a search field, then
 * either a loading indicator or a filtered list of apps followed by a cancel row. The caller owns
 * all three MutableState values. This composable writes only searchQuery and only reads loading
 * and apps. Each keystroke changes the query, which recomputes the filtered list. A tap on a row
 * calls onAppSelected with that app, and a tap on the cancel row calls onCancel. Neither tap
 * dismisses anything here, so closing the dialog is left to the callbacks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.fenbenor.app.ui.AppInfo
import com.fenbenor.app.ui.components.LoadingIndicator
import com.fenbenor.app.ui.theme.DialogConstants

@Composable
fun AppPickerDialogContent(
    selectedPackageName: String,
    onAppSelected: (AppInfo) -> Unit,
    onCancel: () -> Unit,
    searchQuery: MutableState<String>,
    loading: MutableState<Boolean>,
    apps: MutableState<List<AppInfo>>
) {
    // The screen height is read from the current configuration, so the height cap follows rotation
    // or resizing. For example, a screen 800 dp tall caps the dialog at 640 dp.
    val configuration = LocalConfiguration.current
    // The dialog grows with its content up to 80% of the screen height
    val maxHeight = configuration.screenHeightDp.dp * 0.8f
    // The width is fixed by DialogConstants, while the height wraps its content up to the cap. A
    // long app list therefore scrolls inside the dialog instead of pushing it off screen.
    Surface(
        modifier = Modifier
            .width(DialogConstants.STANDARD_WIDTH)
            .wrapContentHeight()
            .heightIn(max = maxHeight),
        shape = RoundedCornerShape(DialogConstants.DIALOG_CORNER_RADIUS),
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = "选择跳转应用",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Each edit goes straight into the caller's searchQuery state, so the caller sees
                // the query and it is not reset when this composable recomposes.
                OutlinedTextField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("搜索应用") },
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    trailingIcon = {
                        if (searchQuery.value.isNotEmpty()) {
                            // The clear button appears only while the query is non-empty.
                            // Resetting the query to an empty string makes the filter below return
                            // the full list again.
                            IconButton(onClick = { searchQuery.value = "" }) {
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    // The list is filtered while typing, so the search key has nothing left to do
                    keyboardActions = KeyboardActions(onSearch = { }),
                    singleLine = true
                )
            }
            // While loading is true, the list, the divider and the cancel row are all left out, so
            // the cancel row cannot be tapped until loading finishes.
            if (loading.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator("正在加载应用列表...")
                }
            } else {
                // The result is cached and recomputed only when the apps list or the query
                // changes. A blank query, including one made only of spaces, shows every app.
                // Otherwise an app is kept when its name or package name contains the query,
                // ignoring case. For example, the query "cam" keeps an app named "Camera".
                val filteredApps = remember(apps.value, searchQuery.value) {
                    if (searchQuery.value.isBlank()) {
                        apps.value
                    } else {
                        apps.value.filter {
                            it.name.contains(searchQuery.value, ignoreCase = true) ||
                                it.packageName.contains(searchQuery.value, ignoreCase = true)
                        }
                    }
                }
                // weight(1f) gives the list whatever height is left after the header. That keeps
                // the divider and cancel row visible below it, with the list scrolling inside the
                // capped height.
                LazyColumn(
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(horizontal = 16.dp)
                ) {
                    // Each full-width row calls onAppSelected with its app. The row whose package
                    // name equals selectedPackageName is drawn bold, and an empty filter result
                    // simply shows no rows.
                    items(filteredApps) { app ->
                        Text(
                            text = app.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAppSelected(app) }
                                .padding(vertical = 12.dp),
                            fontWeight = if (app.packageName == selectedPackageName) FontWeight.Bold else null
                        )
                    }
                }
                HorizontalDivider(
                    thickness = DialogConstants.DIVIDER_THICKNESS,
                    color = MaterialTheme.colorScheme.outline
                )
                // The cancel row has a fixed height, and the whole row is clickable, not just its
                // text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DialogConstants.BUTTON_HEIGHT)
                        .clickable { onCancel() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "取消",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
