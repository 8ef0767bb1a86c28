/*
 * Renders a dialog for pausing apps and for restoring apps that are already paused. Everything it
 * shows comes from the MutableState holders passed in, so each read of .value here makes Compose
 * recompose when that holder changes. The class is itself a composable lambda: variant 0 draws the
 * outer rounded Surface and passes a fresh instance with variant 1 as its content, and that
 * instance draws the body. The body stacks a header (title, search field, two-segment type switch)
 * above either the app list with a two-button footer or a loading indicator. Clicks go to separate
 * lambda objects that receive the same holders plus an integer selector, so state they change
 * flows back into this layout.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenbenor.app.ui.components.LoadingIndicator
import com.fenbenor.app.ui.readBooleanState
import com.fenbenor.app.ui.theme.DialogConstants

/**
 * 暂停应用对话框的组合内容：variant 0 为外层 Surface，其他值为对话框主体。
 */
class FreezeAppsDialogLambda(
    private val pausedState: MutableState<Boolean>,
    private val selectedApps: MutableState<Set<String>>,
    private val searchQuery: MutableState<String>,
    private val context: Context,
    private val freezeActionHandler: f00,
    private val selectionState: MutableState<Boolean>,
    private val refreshState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val appListState: MutableState<Boolean>,
    private val filterState: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val onCancel: () -> Unit,
    private val variant: Int  // 0 为外层 Surface，其他值为对话框主体
) : @Composable () -> Unit {
    /**
     * Any variant other than 0 renders the body, so callers must pass 0 to get the framed dialog;
     * the handler objects built below are constructed anew on every recomposition.
     */
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                // The frame is capped at 80% of the screen height, so an 800dp-tall screen gives
                // at most 640dp, and it is filled with the theme surface colour at 91% opacity.
                // Its content is a new instance with the same holders and variant 1, which is what
                // places the body inside the frame; passing 0 there would nest frames without end.
                Surface(
                    modifier = Modifier
                        .width(DialogConstants.STANDARD_WIDTH)
                        .heightIn(max = LocalConfiguration.current.screenHeightDp.dp * 0.8f),
                    shape = RoundedCornerShape(DialogConstants.DIALOG_CORNER_RADIUS),
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.91f),
                    shadowElevation = DialogConstants.DIALOG_ELEVATION,
                    content = FreezeAppsDialogLambda(
                        pausedState, selectedApps, searchQuery, context, freezeActionHandler,
                        selectionState, refreshState, loadingState, appListState, filterState,
                        isLoading, onCancel, 1
                    )
                )
            }
            else -> {
                // fillMaxSize lets the app list further down claim the leftover height through
                // weight(1f), while the header and footer keep their natural height within the
                // frame's cap.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 标题区域
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // SpaceBetween pushes the pause-all button to the far edge, opposite the
                        // title.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The title reads 'Paused apps' when pausedState is true and 'Pause
                            // apps' otherwise, so one layout serves both modes.
                            Text(
                                text = if (pausedState.value) "已暂停应用" else "暂停应用",
                                style = MaterialTheme.typography.headlineSmall,
                                fontWeight = FontWeight.Bold
                            )
                            // The pause-all button exists only in the not-paused mode; its handler
                            // gets the paused, selection and search holders with selector 2, while
                            // the footer's back button uses the same class with selector 1.
                            if (!pausedState.value) {
                                TextButton(
                                    onClick = SelectionActionLambda(pausedState, selectedApps, searchQuery, 2),
                                    content = {
                                        Text("暂停所有")
                                    }
                                )
                            }
                        }
                        // The search field below binds its text to searchQuery and sends edits
                        // through SearchStateHandler with selector 13. Its trailing icon is built
                        // from the same holder, and the keyboard's search key triggers
                        // FunctionDispatcher2(21).
                        Spacer(modifier = Modifier.height(12.dp))

                        // 搜索框
                        OutlinedTextField(
                            value = searchQuery.value,
                            onValueChange = SearchStateHandler(searchQuery, 13),
                            modifier = Modifier.fillMaxWidth(),

                            placeholder = {
                                Text("搜索应用名或包名")
                            },
                            leadingIcon = {
                                Icon(Icons.Default.Search, contentDescription = "搜索")
                            },
                            trailingIcon = DialogContentLambda4(searchQuery, 3),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = FunctionDispatcher2(21)),
                            singleLine = true
                        )
                        // The segment row that follows splits its width evenly, giving weight(1f)
                        // to each half with a 1dp gap between them.
                        spacerHeight(12.0f, Modifier)

                        // 应用类型区域
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(1.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The first segment looks selected when selectionState is true. Its
                            // fill comes from readBooleanState(selectionState), its border from
                            // selectionState.value, and a click goes through SelectionClickLambda
                            // with selector 24. Only its left corners are rounded, so the two
                            // halves read as one control.
                            Surface(
                                modifier = Modifier
                                    .weight(1.0f)
                                    .clickable(onClick = SelectionClickLambda(selectionState, 24)),
                                shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                                color = if (readBooleanState(selectionState)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
                                border = BorderStroke(
                                    1.dp,
                                    if (selectionState.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                                ),
                                content = DialogContentLambda4(selectionState, 4)
                            )
                            // This is the mirror image of the first segment, highlighted when
                            // selectionState is false, so one half looks active at a time. Its
                            // click handler receives the action handler, the context and the
                            // selection, refresh, loading, list and filter holders.
                            Surface(
                                modifier = Modifier
                                    .weight(1.0f)
                                    .clickable(onClick = AppListClickLambda(freezeActionHandler, context, selectionState, refreshState, loadingState, appListState, filterState, 0)),
                                shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
                                color = if (!selectionState.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
                                border = BorderStroke(
                                    1.dp,
                                    if (!selectionState.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                                ),
                                content = DialogContentLambda4(selectionState, 5)
                            )
                        }
                    }

                    // 内容区域
                    if (!isLoading.value && (!loadingState.value || selectionState.value)) {
                        // 应用列表
                        LazyColumn(
                            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                            content = LazyListContentLambda(pausedState, appListState, selectionState, searchQuery, selectedApps, 6)
                        )
                        // 底部分隔
                        HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outline)

                        // The list above fills the space left by header and footer through
                        // weight(1f), and LazyListContentLambda builds its rows from the paused,
                        // list, selection, search and selected-apps holders. The footer is chosen
                        // by pausedState: back and restore when paused, cancel and confirm
                        // otherwise.
                        if (pausedState.value) {
                            // === 已暂停: 返回 + 恢复选中 ===
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Back takes half the width through weight(1f) at a fixed 44dp
                                // height. Its handler is SelectionActionLambda with selector 1 on
                                // the paused, selection and search holders; it is not given
                                // onCancel.
                                Box(
                                    modifier = Modifier
                                        .then(Modifier.weight(1.0f))
                                        .height(44.dp)
                                        .clickable(onClick = SelectionActionLambda(pausedState, selectedApps, searchQuery, 1)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "返回",
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                }
                                // The divider has the same 44dp height as the buttons, so the
                                // split line spans the whole footer.
                                VerticalDivider(
                                    modifier = Modifier.height(44.dp),
                                    thickness = 0.5.dp,
                                    color = MaterialTheme.colorScheme.outline
                                )
                                // Restore is clickable only while selectedApps is non-empty. It
                                // calls ConfirmActionLambda with selector 1, and the confirm
                                // button in the other mode differs only by selector 0.
                                Box(
                                    modifier = Modifier
                                        .then(Modifier.weight(1.0f))
                                        .height(44.dp)
                                        .clickable(
                                            enabled = selectedApps.value.isNotEmpty(),
                                            onClick = ConfirmActionLambda(freezeActionHandler, selectedApps, context, appListState, 1)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Label, colour and weight follow the same non-empty check as
                                    // enabled. With 3 apps selected it reads '恢复选中(3)' in bold
                                    // primary; with none it drops the count and dims to 60% alpha.
                                    // Ellipsis on a single line stops a long count from wrapping.
                                    Text(
                                        text = if (selectedApps.value.isNotEmpty()) "恢复选中(${selectedApps.value.size})" else "恢复选中",
                                        color = if (selectedApps.value.isNotEmpty()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                                        fontWeight = if (selectedApps.value.isNotEmpty()) FontWeight.Bold else FontWeight.Normal,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                }
                            }
                        } else {
                            // === 未暂停: 取消 + 确定暂停 ===
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Cancel is the only control that calls onCancel directly, and it
                                // works regardless of the selection.
                                Box(
                                    modifier = Modifier
                                        .then(Modifier.weight(1.0f))
                                        .height(44.dp)
                                        .clickable { onCancel() },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "取消",
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                }
                                VerticalDivider(
                                    modifier = Modifier.height(44.dp),
                                    thickness = 0.5.dp,
                                    color = MaterialTheme.colorScheme.outline
                                )
                                // Confirm pause uses the same enabled rule as restore, so an empty
                                // selection cannot be submitted. Its handler gets
                                // freezeActionHandler, selectedApps, context and appListState with
                                // selector 0.
                                Box(
                                    modifier = Modifier
                                        .then(Modifier.weight(1.0f))
                                        .height(44.dp)
                                        .clickable(
                                            enabled = selectedApps.value.isNotEmpty(),
                                            onClick = ConfirmActionLambda(freezeActionHandler, selectedApps, context, appListState, 0)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // With 2 apps selected this shows '确定暂停(2)' in bold primary;
                                    // with none it shows the bare label, dimmed and in normal
                                    // weight.
                                    Text(
                                        text = if (selectedApps.value.isNotEmpty()) "确定暂停(${selectedApps.value.size})" else "确定暂停",
                                        color = if (selectedApps.value.isNotEmpty()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                                        fontWeight = if (selectedApps.value.isNotEmpty()) FontWeight.Bold else FontWeight.Normal,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                }
                            }
                        }
                    } else {
                        // 加载状态
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(32.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // This branch is reached when isLoading is true, or when loadingState
                            // is true while selectionState is false. For example, isLoading false,
                            // loadingState true and selectionState false shows the system-apps
                            // message, while isLoading true with loadingState false shows the
                            // app-list message. With selectionState true, loadingState alone never
                            // hides the list.
                            LoadingIndicator(
                                if (loadingState.value) "正在加载系统应用..." else "正在加载应用列表..."
                            )
                        }
                    }
                }
            }
        }
    }
}
