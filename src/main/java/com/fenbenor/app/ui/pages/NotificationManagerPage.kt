/*
 * Builds the notification hider page from NotificationViewModel's state flows: permission status,
 * a checking flag, the notification list wrapped in a Result, the system-apps filter and a one-off
 * operation message. When the permission status becomes GRANTED, the page connects the service and
 * fetches notifications. Each non-null message is toasted and then cleared. The permission card
 * leads through two steps in order, the app's notification permission before notification access.
 * The list card shows a spinner, an empty row that reloads, or one switch per notification that
 * hides or shows it by its key.
 */
package com.fenbenor.app.ui.pages

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenbenor.app.common.Result
import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.notification.NotificationPermissionStatus
import com.fenbenor.app.ui.notification.NotificationViewModel
import com.fenbenor.app.ui.theme.IOSCard
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSListItem
import com.fenbenor.app.ui.theme.IOSSectionHeader
import com.fenbenor.app.ui.theme.IOSStatusIcon
import com.fenbenor.app.ui.theme.IOSStatusType
import com.fenbenor.app.ui.theme.IOSSwitchItem
import com.fenbenor.app.utils.ToastUtils

/** A lambda of this page's compiled singletons, typed as the composable it is. */
@Suppress("UNCHECKED_CAST")
private fun singleton(lambda: Function2<*, *, *>) = lambda as @Composable () -> Unit

/**
 * 隐藏系统通知: the two permissions the hider needs, then every current notification with a switch
 * that hides or shows it again.
 */
@Composable
fun NotificationManagerPage(onBack: () -> Unit) {
    val context = LocalContext.current
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
    // factory is only used when none exists yet.
    val viewModel: NotificationViewModel = viewModel(factory = ViewModelFactory(context))
    val singletons = `ComposableSingletons$NotificationManagerPageKt`.INSTANCE
    val permission by viewModel.permissionStatus.collectAsState()
    val checkingPermission by viewModel.isCheckingPermission.collectAsState()
    val notifications by viewModel.notifications.collectAsState()
    val showOnlySystemApps by viewModel.showOnlySystemApps.collectAsState()
    val operationResult by viewModel.operationResult.collectAsState()

    // Sends the system back gesture to the same onBack as the header button.
    BackHandler(onBack = onBack)
    // Coming back from the system settings re-reads both permissions and reloads the list.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.checkPermissionStatus() }
    // Keyed on permission, so it reruns whenever the status changes and acts only when the new
    // status is GRANTED. Returning to GRANTED after another status connects again.
    LaunchedEffect(permission) {
        if (permission == NotificationPermissionStatus.GRANTED) viewModel.connectServiceAndGetNotifications()
    }
    // Keyed on the message value; clearOperationResult is called right after the toast so the view
    // model can drop the message it has just shown.
    LaunchedEffect(operationResult) {
        operationResult?.let {
            ToastUtils.show(context, it)
            viewModel.clearOperationResult()
        }
    }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = singleton(singletons.`getLambda$_1097512525$app`()))
            Text("隐藏系统通知", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge)
        }
        IOSSectionHeader("权限")
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // The first row is tappable only while the app's own notifications are off. It opens
            // the system notification page for this package, and FLAG_ACTIVITY_NEW_TASK lets that
            // start work from a context that is not an activity.
            val notificationsOff = permission == NotificationPermissionStatus.NOTIFICATION_DISABLED
            IOSListItem(
                "应用通知权限",
                if (notificationsOff) "点击此处开启应用通知权限" else "应用通知权限已开启",
                {
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
                enabled = notificationsOff,
                trailingIcon = { PermissionMark(granted = !notificationsOff, locked = false) }
            )
            IOSDivider()
            // The access row is enabled only in LISTENER_NOT_ENABLED. While the first permission
            // is missing, the row shows a lock and text asking for that step first, which keeps
            // the two steps in order.
            val listenerOff = permission == NotificationPermissionStatus.LISTENER_NOT_ENABLED
            IOSListItem(
                "通知访问权限",
                when (permission) {
                    NotificationPermissionStatus.LISTENER_NOT_ENABLED -> "点击此处授权通知访问权限"
                    NotificationPermissionStatus.GRANTED -> "通知访问权限已开启"
                    else -> "需要先开启应用通知权限"
                },
                { viewModel.requestPermission() },
                enabled = listenerOff,
                trailingIcon = { PermissionMark(granted = permission == NotificationPermissionStatus.GRANTED, locked = notificationsOff) }
            )
        }
        Spacer(Modifier.height(24.dp))
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // The filter switch stays disabled until the status is GRANTED, since there is no list
            // to filter before then.
            IOSSwitchItem(
                "仅显示系统应用",
                "只列出系统应用发出的通知",
                showOnlySystemApps,
                { viewModel.toggleShowOnlySystemApps() },
                enabled = permission == NotificationPermissionStatus.GRANTED
            )
        }
        Spacer(Modifier.height(24.dp))
        IOSSectionHeader("通知")
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // This is null unless the result is Success, so Loading and any other result fall
            // through to the spinner or the empty row.
            val list = (notifications as? Result.Success)?.data
            // Each row is titled by the notification's title, or by its app name when the title is
            // blank. In that case the subtitle falls back to the text or, if that is blank too, to
            // the package name. The switch is on while the notification is shown, and hidden
            // notifications are dimmed to 70%.
            when {
                // The permission check comes first: the spinner shows while it runs, even if a
                // list was loaded earlier.
                checkingPermission || notifications is Result.Loading ->
                    CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(24.dp))
                // Empty lists and failed results both land here, and tapping the row asks the view
                // model to reload.
                list.isNullOrEmpty() -> IOSListItem(
                    "暂无通知",
                    "当前没有可管理的通知，点击重新加载",
                    { viewModel.refreshNotifications() },
                    trailingIcon = singleton(singletons.`getLambda$1490249499$app`())
                )
                else -> list.forEachIndexed { index, notification ->
                    IOSSwitchItem(
                        if (notification.title.isNotBlank()) notification.title else notification.appName,
                        if (notification.title.isNotBlank()) notification.appName
                        else if (notification.text.isNotBlank()) notification.text else notification.packageName,
                        !notification.isHidden,
                        { shown ->
                            if (shown) viewModel.showNotification(notification.key) else viewModel.hideNotification(notification.key)
                        },
                        if (notification.isHidden) Modifier.alpha(0.7f) else Modifier
                    )
                    // Dividers go between rows only; for example, three notifications get two
                    // dividers and none after the last.
                    if (index < list.size - 1) IOSDivider()
                }
            }
        }
    }
}

/** The trailing mark of a permission row: done, an arrow to grant it, or a lock until the first one is granted. */
@Composable
private fun PermissionMark(granted: Boolean, locked: Boolean) = when {
    // Order matters: granted is checked before locked, so a granted row never shows the lock.
    granted -> IOSStatusIcon(IOSStatusType.SUCCESS, size = 20)
    locked -> Icon(Icons.Default.Lock, contentDescription = "需要先授权应用通知权限", tint = MaterialTheme.colorScheme.onSurfaceVariant)
    else -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
