/*
 * Renders a settings screen for a persistent live-text notification, saves its fields to a private
 * SharedPreferences file, and starts or stops LiveTextNotificationService. Each field lives in
 * remembered Compose state seeded from the stored preferences. One effect writes the preferences
 * whenever a field changes. A second effect turns the fields into a LiveTextState and restarts the
 * service only while the switch is on and the state differs from lastState. syncLiveTextState runs
 * on first composition and on every ON_RESUME, so the switch follows whether the service is really
 * running. Before each start, refreshLiveTextIfEnabled checks the notification permission on API
 * 33+ and promoted-notification access on API 36+, and turns the switch back off if either is
 * missing.
 */
package com.fenbenor.app.ui.pages

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.fenbenor.app.live.LiveTextNotificationService
import com.fenbenor.app.ui.AppPickerDialog
import com.fenbenor.app.ui.theme.IOSCard
import com.fenbenor.app.ui.theme.IOSSectionHeader
import com.fenbenor.app.ui.update.UpdateViewModel
import com.fenbenor.app.utils.ToastUtils
import kotlinx.coroutines.launch
import unnamed.LiveTextState

@Composable
fun LiveTextNotificationPage(
    model: UpdateViewModel? = null,
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // Every key read and written on this page lives in this one private file, so the seeding logic
    // below and saveLiveTextPreferences must agree on key names.
    val preferences = remember { context.getSharedPreferences("live_text_notification", android.content.Context.MODE_PRIVATE) }
    val notificationManager = remember {
        context.getSystemService(android.app.NotificationManager::class.java) as NotificationManager
    }

    // 旧的默认文本替换为当前默认文本
    var title by remember {
        // A stored title equal to the first literal counts the same as no value. Any other stored
        // title is kept as it is, including an empty one.
        val stored = preferences.getString("title", null)
        androidx.compose.runtime.mutableStateOf(
            if (stored == null || stored == "自定义超级岛") "玄戒工具箱" else stored
        )
    }
    var body by remember {
        // Works like the title: a missing body or the one replaced literal falls back to the
        // current default, and every other stored body, empty included, is kept.
        val stored = preferences.getString("body", null)
        androidx.compose.runtime.mutableStateOf(
            if (stored == null || stored == "欢太工具箱") "超级岛常驻" else stored
        )
    }
    // 没有任何已保存设置时短文本为空
    var shortText by remember {
        // There are three cases. If the key exists, the stored text is used unless it is null or
        // equals the replaced literal, and then the placeholder is used. If the key is missing and
        // none of the five other keys exist, the field starts empty. If the key is missing but
        // some other key exists, the placeholder is used. short_text_follow_title and
        // click_target_name are not among the keys checked.
        androidx.compose.runtime.mutableStateOf(
            if (preferences.contains("short_text")) {
                preferences.getString("short_text", null)
                    ?.takeIf { it != "欢太工具箱" }
                    ?: "请输入文本"
            } else if (
                !preferences.contains("title") &&
                !preferences.contains("body") &&
                !preferences.contains("show_close") &&
                !preferences.contains("show_notification_icon") &&
                !preferences.contains("click_target_package")
            ) {
                ""
            } else {
                "请输入文本"
            }
        )
    }
    // The close button defaults to shown, while the icon below defaults to hidden.
    var showClose by remember {
        androidx.compose.runtime.mutableStateOf(
            preferences.getBoolean("show_close", true)
        )
    }
    var showNotificationIcon by remember {
        androidx.compose.runtime.mutableStateOf(
            preferences.getBoolean("show_notification_icon", false)
        )
    }
    var shortTextFollowTitle by remember {
        androidx.compose.runtime.mutableStateOf(
            preferences.getBoolean("short_text_follow_title", false)
        )
    }
    // A missing package becomes an empty string. buildLiveTextConfig later turns a blank package
    // into a null jumpPackageName.
    var clickTargetPackageName by remember {
        androidx.compose.runtime.mutableStateOf(
            preferences.getString("click_target_package", null).orEmpty()
        )
    }
    var clickTargetLabel by remember {
        androidx.compose.runtime.mutableStateOf(
            preferences.getString("click_target_name", null).orEmpty()
        )
    }
    var showAppPickerDialog by remember { androidx.compose.runtime.mutableStateOf(false) }
    // This flag means both "service is running" and "user wants it on". The switch sets it to true
    // before the service has started, and the refresh logic sets it back to false when a
    // permission check fails.
    var isLiveTextRunning by remember {
        androidx.compose.runtime.mutableStateOf(LiveTextNotificationService.Companion.isRunning(context))
    }

    // Only a denial is reported. A grant does not turn the switch back on, because the flag was
    // already cleared, so the user has to toggle it again.
    val permissionHelpers = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) {
            ToastUtils.showError(context, "未获得通知权限")
        }
    }

    // Holds the last configuration sent to the service, or null when the service is stopped.
    // Comparing against it avoids restarting the service when nothing has changed.
    var lastState by remember {
        androidx.compose.runtime.mutableStateOf<LiveTextState?>(null)
    }

    // If the service is running, an existing lastState is kept. If there is none, for example when
    // the page opens while the service is already running, one is built from the current fields. A
    // later refresh with unchanged fields then finds the two equal and does not restart the
    // service.
    fun syncLiveTextState() {
        val running = LiveTextNotificationService.Companion.isRunning(context)
        isLiveTextRunning = running
        lastState = if (running) {
            lastState ?: buildLiveTextConfig(
                title, body, shortText, showClose, showNotificationIcon,
                shortTextFollowTitle, clickTargetPackageName
            )
        } else {
            null
        }
    }

    // Does nothing while the switch is off. The permission checks run before the state comparison,
    // so a revoked permission turns the switch off even when the configuration has not changed.
    fun refreshLiveTextIfEnabled() {
        if (isLiveTextRunning) {
            val nextState = buildLiveTextConfig(
                title, body, shortText, showClose, showNotificationIcon,
                shortTextFollowTitle, clickTargetPackageName
            )
            // Posting notifications needs a runtime grant only on API 33 and above. Clearing the
            // flag re-triggers the effect below, and the guard above then stops it from looping.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationManager.areNotificationsEnabled()) {
                permissionHelpers.launch(Manifest.permission.POST_NOTIFICATIONS)
                isLiveTextRunning = false
                return
            }
            // On failure the helper has already shown a message and tried to open settings. Here
            // only the switch is reset.
            if (!checkPromotedNotificationPermission(context)) {
                isLiveTextRunning = false
                return
            }
            // Preferences are saved before the start, so the stored values match what the
            // notification shows even if the start call throws.
            if (nextState != lastState) {
                saveLiveTextPreferences(
                    preferences, title, body, shortText, shortTextFollowTitle,
                    showClose, showNotificationIcon, clickTargetPackageName, clickTargetLabel
                )
                startLiveTextService(context, nextState)
                // Set only after the start call, so a state that failed to start is tried again on
                // the next refresh.
                lastState = nextState
            }
        }
    }

    // With a null model the launched coroutine does nothing.
    fun openLingdongBlueBoxDownload() {
        scope.launch {
            model?.downloadLingdongBlueBox(context)
        }
    }

    // Runs once per entry into composition to match the switch to the service's real status.
    LaunchedEffect(Unit) {
        syncLiveTextState()
    }

    // Reconciling on resume picks up a service that was stopped elsewhere while this page was in
    // the background.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                syncLiveTextState()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the effect leaves or the lifecycle owner changes, so an old
        // lifecycle never keeps calling into this composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // 保存偏好设置
    LaunchedEffect(title, body, shortText, shortTextFollowTitle, showClose, showNotificationIcon, clickTargetPackageName, clickTargetLabel) {
        // Runs on every keystroke in any field. Storage is not debounced.
        saveLiveTextPreferences(
            preferences, title, body, shortText, shortTextFollowTitle,
            showClose, showNotificationIcon, clickTargetPackageName, clickTargetLabel
        )
    }

    // The click target label is left out of these keys because it is not part of LiveTextState.
    // isLiveTextRunning is included, so enabling the switch alone triggers a refresh.
    LaunchedEffect(title, body, shortText, shortTextFollowTitle, showClose, showNotificationIcon, clickTargetPackageName, isLiveTextRunning) {
        refreshLiveTextIfEnabled()
    }

    // Back gestures and the toolbar arrow both go through onBack.
    BackHandler { onBack() }

    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 16.dp, start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                androidx.compose.material3.IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "超级岛常驻",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.headlineLarge
                )
            }

            // Tapping only the styled link inside the tip starts the download.
            LingdongBlueBoxTip(
                onClick = { openLingdongBlueBoxDownload() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 16.dp)
            )

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IOSCard {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "开启超级岛常驻",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // Turning the switch on calls refresh at once. The effect that the flag
                        // change triggers then finds lastState equal and does not start the
                        // service again. Turning it off clears lastState, so the next time it is
                        // enabled the service always restarts.
                        Switch(
                            checked = isLiveTextRunning,
                            onCheckedChange = { checked ->
                                if (checked) {
                                    isLiveTextRunning = true
                                    refreshLiveTextIfEnabled()
                                } else {
                                    LiveTextNotificationService.Companion.stop(context)
                                    isLiveTextRunning = false
                                    lastState = null
                                }
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
                IOSSectionHeader("显示文本")
                IOSCard {
                    Column {
                        // maxLength feeds only the counter and the single-line choice in
                        // TextFieldBlock. Input longer than the limit is still accepted.
                        TextFieldBlock(
                            label = "标题",
                            value = title,
                            maxLength = 20,
                            onValueChange = { title = it }
                        )
                        TextFieldBlock(
                            label = "内容",
                            value = body,
                            maxLength = 50,
                            onValueChange = { body = it }
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "短文本跟随标题",
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyLarge
                            )
                            Switch(
                                checked = shortTextFollowTitle,
                                onCheckedChange = { shortTextFollowTitle = it }
                            )
                        }
                        // While following the title, this field is disabled, but its own value is
                        // still stored. It comes back into use when following is switched off.
                        TextFieldBlock(
                            label = "短文本",
                            value = shortText,
                            maxLength = 7,
                            onValueChange = { shortText = it },
                            enabled = !shortTextFollowTitle
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
                IOSSectionHeader("显示选项")
                IOSCard {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "显示通知图标",
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyLarge
                            )
                            Switch(
                                checked = showNotificationIcon,
                                onCheckedChange = { showNotificationIcon = it }
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "显示关闭按钮",
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyLarge
                            )
                            Switch(
                                checked = showClose,
                                onCheckedChange = { showClose = it }
                            )
                        }
                        // The whole row is clickable and opens the app picker.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { showAppPickerDialog = true }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "点击跳转应用",
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // An empty label shows the placeholder even if a package is stored.
                            Text(
                                text = clickTargetLabel.ifEmpty { "未选择" },
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

    if (showAppPickerDialog) {
        // The dialog gets the current package, a selection callback and a dismiss callback. A
        // selection saves at once instead of waiting for the save effect, then closes the dialog.
        AppPickerDialog(
            clickTargetPackageName,
            { app ->
                clickTargetPackageName = app.packageName
                // Reading the delegated state right after these assignments already returns the
                // new package and label, so the save below stores the selected app.
                clickTargetLabel = app.name
                saveLiveTextPreferences(
                    preferences, title, body, shortText, shortTextFollowTitle,
                    showClose, showNotificationIcon, clickTargetPackageName, clickTargetLabel
                )
                showAppPickerDialog = false
            },
            { showAppPickerDialog = false }
        )
    }
}

/**
 * Builds text with one tagged span. The click handler finds which annotation covers the tapped
 * character offset and calls onClick only when it is the link span.
 */
@Composable
private fun LingdongBlueBoxTip(onClick: () -> Unit, modifier: Modifier) {
    val annotatedString = androidx.compose.ui.text.buildAnnotatedString {
        append("如需体验第三方通知上岛、时间显示秒上岛、充电上岛等完整功能可以下载灵动蓝盒体验，")
        // Tag and annotation value are the same string, and only the tag is used in the lookup.
        pushStringAnnotation("download_link", "download_link")
        withStyle(
            style = androidx.compose.ui.text.SpanStyle(
                color = androidx.compose.ui.graphics.Color(0xFF1890FF),
                textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
            )
        ) { append("点击这里") }
        // Closing the annotation here keeps the trailing sentence outside the clickable range.
        pop()
        append("就可以跳转。")
    }

    ClickableText(
        text = annotatedString,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        ),
        modifier = modifier.pointerHoverIcon(PointerIcon.Hand),
        onClick = { offset ->
            annotatedString.getStringAnnotations("download_link", offset, offset)
                .firstOrNull()
                ?.let { onClick() }
        }
    )
}

/**
 * Shows a labeled text field with a counter. When disabled, the label and the supporting text are
 * dimmed to 60% alpha.
 */
@Composable
private fun TextFieldBlock(
    label: String,
    value: String,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    hint: String? = null,
    enabled: Boolean = true
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = label,
            color = if (enabled) {
                MaterialTheme.colorScheme.onSurface
            } else {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            },
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        // supportingText shows the hint when one is given, otherwise a length counter. For
        // example, a five-character title with maxLength 20 shows "5/20". With the current
        // callers, only the short-text field (maxLength 7) is single-line.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            supportingText = {
                Text(
                    text = hint ?: "${value.length}/$maxLength",
                    color = if (enabled) {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                    }
                )
            },
            // 较短的字段使用单行输入
            singleLine = maxLength <= 7
        )
    }
}

// --- 逻辑与工具方法 ---

private fun buildLiveTextConfig(
    title: String, body: String, shortText: String, showClose: Boolean,
    showNotificationIcon: Boolean, shortTextFollowTitle: Boolean, jumpPackageName: String
): LiveTextState = LiveTextState(
    title = title.trim(), body = body.trim(), shortText = if (shortTextFollowTitle) title.trim() else shortText.trim(),
    showClose = showClose, showNotificationIcon = showNotificationIcon, jumpPackageName = jumpPackageName.trim().takeIf { it.isNotEmpty() }
)

/**
 * Below API 36 this always returns true. On API 36+ without promoted-notification access, it shows
 * a message, tries to open the settings screen, and returns false whether or not the screen
 * opened.
 */
private fun checkPromotedNotificationPermission(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= 36) {
        if (!LiveTextNotificationService.Companion.canPostPromotedNotifications(context)) {
            ToastUtils.showInfo(context, "请先开启超级岛显示实时通知活动")
            try {
                // Any exception from opening settings is caught and reported, so the caller always
                // gets false instead of a crash.
                LiveTextNotificationService.Companion.openPromotedNotificationSettings(context)
            } catch (_: Exception) {
                ToastUtils.showError(context, "无法打开实时通知设置")
            }
            return false
        }
    }
    return true
}

/**
 * An empty title or short text is replaced by a single space before it is passed on, while the
 * body goes through unchanged. For example, a short text that follows an empty title is sent as "
 * ".
 */
private fun startLiveTextService(context: Context, nextState: LiveTextState) {
    LiveTextNotificationService.Companion.start(
        context, nextState.title.ifEmpty { " " }, nextState.body, nextState.shortText.ifEmpty { " " },
        nextState.showClose, nextState.showNotificationIcon, nextState.jumpPackageName
    )
}

/**
 * Stored strings are trimmed, so reopening the page restores the trimmed values, while the fields
 * on screen keep any spaces the user typed until then. The raw short text is stored even while it
 * follows the title.
 */
private fun saveLiveTextPreferences(
    preferences: android.content.SharedPreferences, title: String, body: String, shortText: String,
    shortTextFollowTitle: Boolean, showClose: Boolean, showNotificationIcon: Boolean,
    clickTargetPackageName: String, clickTargetLabel: String
) {
    // Only showNotificationIcon is read from this built state, and it is the same value as the
    // parameter.
    val nextState = buildLiveTextConfig(title, body, shortText, showClose, showNotificationIcon, shortTextFollowTitle, clickTargetPackageName)
    // apply() writes to disk in the background. Reads in this process see the new values right
    // away.
    preferences.edit()
        .putString("title", title.trim())
        .putString("body", body.trim())
        .putString("short_text", shortText.trim())
        .putBoolean("show_close", showClose)
        .putBoolean("show_notification_icon", nextState.showNotificationIcon)
        .putBoolean("short_text_follow_title", shortTextFollowTitle)
        .putString("click_target_package", clickTargetPackageName.trim())
        .putString("click_target_name", clickTargetLabel.trim())
        .apply()
}
