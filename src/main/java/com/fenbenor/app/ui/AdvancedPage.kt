/*
 * Draws the Advanced tab as a scrolling column of cards whose rows toggle features or open
 * dialogs, all driven by the state holders remembered at the top of AdvancedPage. The page is
 * ready when either Shizuku or wireless debugging is connected. That readiness is handed to every
 * row along with onActivationRequired, which opens the method dialog. Two flags replace the whole
 * tab with a full page and return early. The other flags show dialogs or start effects after the
 * column. A sync effect keyed on readiness fills the switch states from the device.
 */
package com.fenbenor.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenbenor.app.R
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.adb.WirelessDebuggingManager
import com.fenbenor.app.data.Constants
import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.shizuku.ShizukuHelper
import com.fenbenor.app.ui.dialog.StackedBackgroundConfirmDialogKt
import com.fenbenor.app.ui.pages.AppNetworkBlockPage
import com.fenbenor.app.ui.pages.WirelessDebugPage
import com.fenbenor.app.utils.AppNetworkBlockManager
import com.fenbenor.app.ui.theme.IOSCard
import com.fenbenor.app.ui.theme.IOSDivider
import com.fenbenor.app.ui.theme.IOSSectionHeader
import com.fenbenor.app.ui.theme.IOSListItem
import com.fenbenor.app.ui.theme.IOSStatusIcon
import com.fenbenor.app.ui.theme.IOSStatusType
import com.fenbenor.app.ui.update.UpdateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AdvancedPageSettingsContent
import unnamed.AdvancedItemClick
import unnamed.AdvancedSettingsColumn
import unnamed.AdvancedSyncTask
import unnamed.DialogActionCoroutine
import unnamed.PermissionClickHandler
import unnamed.SettingsPageContent
import unnamed.enableStackedBackgroundEffect
import unnamed.ActivationDialogCoroutine
import unnamed.initAdvancedPageEffect

/** A lambda of this page's compiled singletons, typed as the composable it is. */
@Suppress("UNCHECKED_CAST")
private fun singleton(lambda: Function2<*, *, *>) = lambda as @Composable () -> Unit

/**
 * The Advanced tab. Its features run through a privileged channel, Shizuku or the app's own
 * wireless debugging; the card at the top shows which one is connected and chooses between them.
 */
@Composable
fun AdvancedPage(updateViewModel: UpdateViewModel = viewModel(factory = ViewModelFactory(LocalContext.current))) {
    val context = LocalContext.current
    // Both flows are collected as state, so the tab recomposes whenever either channel connects or
    // drops, and ready below follows them.
    val shizukuConnected by ShizukuHelper.isReady().collectAsState()
    val connectionState by WirelessDebuggingManager.connectionState.collectAsState()
    // Set by the top card and through onActivationRequired; the block at the end of the function
    // opens the method dialog from it.
    val showActivationOptions = remember { mutableStateOf(false) }
    val showWirelessDebugPage = remember { mutableStateOf(false) }
    val initialized = remember { mutableStateOf(false) }
    // Tied to this composable, so work launched through it, including the stacked background
    // confirm, is cancelled when the tab leaves composition.
    val scope = rememberCoroutineScope()
    val singletons = `ComposableSingletons$AdvancedPageKt`.INSTANCE
    // This is the single fallback that every gated row and the network block page receive, so all
    // of them lead to the same method dialog.
    val onActivationRequired: () -> Unit = { showActivationOptions.value = true }
    // Switch states for the feature rows; they start false and hold the device's values only after
    // the sync task has filled them.
    val gameAnimation = remember { mutableStateOf(false) }
    val extremeMode = remember { mutableStateOf(false) }
    val appPreload = remember { mutableStateOf(false) }
    val floatingWindow = remember { mutableStateOf(false) }
    val hideWhiteBar = remember { mutableStateOf(false) }
    val autoRotateHint = remember { mutableStateOf(false) }
    val stackedBackground = remember { mutableStateOf(false) }
    val aod = remember { mutableStateOf(false) }
    // Dialog flags: a row sets its own flag to true, and the matching block after the column shows
    // the dialog and clears the flag when it closes.
    val sceneDialog = remember { mutableStateOf(false) }
    val stackedConfirm = remember { mutableStateOf(false) }
    val statusBarIconsDialog = remember { mutableStateOf(false) }
    val lockTimeDialog = remember { mutableStateOf(false) }
    val batteryWizardDialog = remember { mutableStateOf(false) }
    val animationDialog = remember { mutableStateOf(false) }
    val notificationCount = remember { mutableIntStateOf(0) }
    // The network block page flag, whether blocking is on, a busy flag and the selected app count.
    val networkBlockPage = remember { mutableStateOf(false) }
    val networkBlockEnabled = remember { mutableStateOf(false) }
    val networkBlockBusy = remember { mutableStateOf(false) }
    val networkBlockCount = remember { mutableStateOf(0) }
    // Updater row state shared by the sync task and AdvancedSettingsColumn; updaterSuspended is
    // created as Boolean and cast to a nullable Boolean for the sync task.
    val updaterSwitchTag = remember { mutableIntStateOf(0) }
    val updaterError = remember { mutableStateOf<String?>(null) }
    val updaterBusy = remember { mutableStateOf(false) }
    val updaterSuspended = remember { mutableStateOf(false) }
    val updateBlockDialog = remember { mutableStateOf(false) }
    val syncing = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the page enters composition, and again only after it has
    // left and returned.
    LaunchedEffect(Unit) { initAdvancedPageEffect(initialized, context) }
    // A Connecting or Error wireless state does not count; only Connected, or a connected Shizuku,
    // makes the page ready.
    val ready = shizukuConnected || connectionState is WirelessDebuggingManager.ConnectionState.Connected
    // Once a path is ready, every switch reads its state back from the phone.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(ready) {
        // Keyed on ready, so it restarts on every change in either direction, and a change cancels
        // a sync still in progress.
        AdvancedSyncTask(ready, context, updaterSwitchTag, syncing, appPreload, extremeMode, gameAnimation, hideWhiteBar,
            autoRotateHint, notificationCount, aod, floatingWindow, stackedBackground, updaterSuspended as MutableState<Boolean?>,
            updaterError, networkBlockEnabled, networkBlockCount)
    }

    // The independent method opens the wireless debugging page in place of the tab.
    if (showWirelessDebugPage.value) {
        WirelessDebugPage(onBackClick = { showWirelessDebugPage.value = false })
        // The return skips the column and every dialog block below while this page is shown; only
        // its back click clears the flag.
        return
    }
    // The network block row opens its page in place of the tab; coming back reads what the page changed.
    if (networkBlockPage.value) {
        // The page gets ready and onActivationRequired, so a request made inside it sets
        // showActivationOptions, and that dialog appears after the tab comes back.
        AppNetworkBlockPage(ready, onActivationRequired) {
            networkBlockPage.value = false
            // Read straight from AppNetworkBlockManager on the way back, since the sync task
            // reruns only when ready changes.
            networkBlockEnabled.value = AppNetworkBlockManager.isEnabled(context)
            networkBlockCount.value = AppNetworkBlockManager.getSelectedPackages(context).size
        }
        return
    }

    // Padding is applied after verticalScroll, so it scrolls with the content; the two calls add
    // up to 16dp at the top and 96dp at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)
            .padding(bottom = 80.dp)
    ) {
        Text(
            text = stringResource(R.string.advanced_title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineLarge
        )
        Text(
            text = stringResource(R.string.advanced_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(16.dp))
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // Both channels connected, then Shizuku alone, then each wireless state; an error shows
            // its own message.
            val subtitle = when {
                shizukuConnected && connectionState is WirelessDebuggingManager.ConnectionState.Connected -> "Shizuku已连接（无线调试也已连接）"
                shizukuConnected -> "Shizuku已连接"
                connectionState is WirelessDebuggingManager.ConnectionState.Connected -> "无线调试已连接"
                connectionState is WirelessDebuggingManager.ConnectionState.Connecting -> "无线调试连接中..."
                // connectionState is a delegated property, so the is check gives no smart cast,
                // and the value is cast again to read message.
                connectionState is WirelessDebuggingManager.ConnectionState.Error ->
                    (connectionState as WirelessDebuggingManager.ConnectionState.Error).message
                else -> "点击选择激活方式"
            }
            // The card opens the method dialog whether or not a path is ready; the icon shows
            // SUCCESS when ready and WARNING otherwise.
            IOSListItem(
                "请选择激活方式",
                subtitle,
                { showActivationOptions.value = true },
                trailingIcon = { IOSStatusIcon(if (ready) IOSStatusType.SUCCESS else IOSStatusType.WARNING, size = 20) }
            )
            IOSDivider()
            // Opens the developer's profile (PermissionClickHandler case 0).
            IOSListItem("关注开发者", "如果软件对你有用的话，希望可以得到你的关注", { PermissionClickHandler(context, 0).invoke() },
                trailingIcon = singleton(singletons.`getLambda$_1172422425$app`()))
        }
        Spacer(Modifier.height(24.dp))
        IOSSectionHeader(stringResource(R.string.function_switches))
        // Game animation, speed mode, app pre-load, time floating window, then the Scene row.
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), content = SettingsPageContent(ready, scope, context,
            onActivationRequired, gameAnimation, extremeMode, appPreload, floatingWindow, sceneDialog, sceneDialog) as @Composable ColumnScope.() -> Unit)
        Spacer(Modifier.height(24.dp))
        // Status bar icons, notification icon count, gesture bar, rotation suggestion, stacked recents, AOD.
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), content = AdvancedPageSettingsContent(ready,
            onActivationRequired, context, scope, statusBarIconsDialog, notificationCount, hideWhiteBar, autoRotateHint,
            stackedBackground, stackedConfirm, aod) as @Composable ColumnScope.() -> Unit)
        Spacer(Modifier.height(24.dp))
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // Each row passes ready, the activation callback, its own dialog flag and an index,
            // which is 2, 3 and 4 in order.
            IOSListItem("屏幕锁定时间", "修改屏幕的锁定时间，或设置为永不锁定",
                AdvancedItemClick(ready, onActivationRequired, lockTimeDialog, 2),
                trailingIcon = singleton(singletons.`getLambda$_1547256159$app`()))
            IOSDivider()
            IOSListItem("动画微操大师", "精细化的调节动画速度",
                AdvancedItemClick(ready, onActivationRequired, animationDialog, 3),
                trailingIcon = singleton(singletons.`getLambda$_550243048$app`()))
            IOSDivider()
            IOSListItem(stringResource(R.string.battery_wizard), stringResource(R.string.battery_wizard_desc),
                AdvancedItemClick(ready, onActivationRequired, batteryWizardDialog, 4),
                trailingIcon = singleton(singletons.`getLambda$_1551298919$app`()))
        }
        Spacer(Modifier.height(24.dp))
        IOSCard(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // The builder returns a ColumnScope lambda, which is called at once with this card's
            // scope.
            AdvancedSettingsColumn(ready, scope, context, onActivationRequired, networkBlockPage, networkBlockEnabled,
                networkBlockBusy, networkBlockCount, updaterBusy, updaterSuspended, updaterError, updaterSwitchTag,
                updateBlockDialog)(this)
        }
    }

    // Each effect sits inside its if with key Unit. It starts when the flag turns true and is
    // cancelled when the flag turns false and the effect leaves composition.
    if (sceneDialog.value) LaunchedEffect(Unit, DialogActionCoroutine(context, sceneDialog, null, 1) as suspend CoroutineScope.() -> Unit)
    if (animationDialog.value) LaunchedEffect(Unit, DialogActionCoroutine(context, animationDialog, null, 0) as suspend CoroutineScope.() -> Unit)
    // Keyed on the flag and always composed, so it restarts on each change and shows the dialog
    // only when the flag is true; its callback clears the flag.
    LaunchedEffect(lockTimeDialog.value) {
        if (lockTimeDialog.value) ScreenTimeoutDialogKt.showScreenTimeoutWineDialog(context) { lockTimeDialog.value = false }
    }
    // Shown while the flag is true; each onDismiss clears its flag, so the dialog drops out on the
    // next composition.
    if (statusBarIconsDialog.value) StatusBarIconsDialog(onDismiss = { statusBarIconsDialog.value = false })
    if (batteryWizardDialog.value) BatteryWizardDialog(onDismiss = { batteryWizardDialog.value = false })
    if (updateBlockDialog.value) SystemUpdateBlockDialog(onDismiss = { updateBlockDialog.value = false })
    if (stackedConfirm.value) {
        // Confirming clears the flag before launching in the page scope, so enabling the effect
        // carries on after the dialog leaves composition; cancelling only clears the flag.
        StackedBackgroundConfirmDialogKt.StackedBackgroundConfirmDialog(
            Constants.UpdateConfig.LINGDONG_BLUE_BOX_URL,
            {
                stackedConfirm.value = false
                scope.launch { enableStackedBackgroundEffect(context, stackedBackground) }
            },
            { stackedConfirm.value = false },
            currentComposer,
            0
        )
    }
    // Checked after the early returns, so a request made on a full page waits until the tab is
    // shown again.
    if (showActivationOptions.value) {
        // The method dialog; the choice is stored and acted on by ActivationLambda.
        LaunchedEffect(Unit, ActivationDialogCoroutine(context, showActivationOptions, showWirelessDebugPage, null) as suspend CoroutineScope.() -> Unit)
    }
}
