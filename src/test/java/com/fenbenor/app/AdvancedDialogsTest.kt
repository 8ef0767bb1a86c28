/*
 * Robolectric tests that open the Advanced tab's dialogs or call their helpers directly, then read
 * back what was left in Settings, battery broadcasts, package suspension and the block file. Tests
 * that need shell commands call startShizuku(server) first. Writes made from background coroutines
 * are waited for with await instead of being read once. views flattens a dialog's view tree, so
 * seek bars, edit texts and buttons can be picked out by type.
 */
package com.fenbenor.app

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import cn.torsavo.ui.appcompat.HyperSeekBar
import androidx.compose.runtime.mutableStateOf
import com.fenbenor.app.manager.SystemUpdateBlockManager
import com.fenbenor.app.manager.SystemUpdateBlockManager.BlockStatus
import com.fenbenor.app.manager.disableSystemUpdateBlock
import com.fenbenor.app.shizuku.ShizukuHelper
import com.fenbenor.app.ui.DebounceHandler
import com.fenbenor.app.ui.ScreenTimeoutDialogKt
import com.fenbenor.app.ui.StatusBarIconConfig
import com.fenbenor.app.ui.loadApps
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ActivateSceneLambda
import unnamed.IosButton
import unnamed.SystemUpdateBlockOperation
import unnamed.ToggleSettingCoroutine
import unnamed.WineDialog
import unnamed.suspendSelectedApps

/** The dialogs the Advanced tab opens, applied through the phone-shell stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdvancedDialogsTest : StandInTest() {
    @Test
    fun blockingSystemUpdatesPlacesTheFileAndUnblockingRemovesIt() = runBlocking {
        startShizuku(server)
        var status: BlockStatus? = null
        SystemUpdateBlockOperation({ status = it }, true, context, mutableStateOf(true)).run()
        assertEquals(BlockStatus.ENABLED, status)
        assertTrue(SystemUpdateBlockManager.blockFile().isFile)
        assertEquals(BlockStatus.ENABLED, SystemUpdateBlockManager.checkBlockStatus())
        SystemUpdateBlockOperation({ status = it }, false, context, mutableStateOf(true)).run()
        assertEquals(BlockStatus.DISABLED, SystemUpdateBlockManager.checkBlockStatus())
        assertFalse(SystemUpdateBlockManager.blockFile().exists())
    }

    @Test
    fun theBlockRowOpensTheSystemUpdateBlockDialog() {
        startShizuku(server)
        clickText(openAdvancedTab(), "阻止系统更新")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theUpdatersOwnFolderIsAPathConflictThatUnblockingLeavesAlone() = runBlocking {
        val folder = SystemUpdateBlockManager.blockFile().apply { mkdirs() }
        assertEquals(BlockStatus.PATH_CONFLICT, SystemUpdateBlockManager.checkBlockStatus())
        assertFalse(disableSystemUpdateBlock().success)
        assertTrue(folder.isDirectory)
    }

    // Robolectric has no battery broadcast until the stand-in sends one
    private fun battery(key: String) = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getIntExtra(key, -1) ?: -1

    @Suppress("UNCHECKED_CAST")
    private fun batteryCommand(checked: Boolean, charging: androidx.compose.runtime.MutableState<Boolean>) =
        CoroutineScope(Dispatchers.IO).launch(block = ToggleSettingCoroutine(checked, context, charging, null, 5) as suspend CoroutineScope.() -> Unit)

    @Test
    fun batteryWizardSpoofsLevelAndChargingUntilReset() {
        startShizuku(server)
        // The real level is read before any spoofing, so the last assertion can check that turning
        // charging off restores it.
        val level = battery(BatteryManager.EXTRA_LEVEL)
        // handle runs inside runBlocking, so the level 37 is visible on the very next line, unlike
        // the charging switch, which runs on IO and must be awaited.
        runBlocking { DebounceHandler(context, mutableStateOf(37)).handle(37) }
        assertEquals(37, battery(BatteryManager.EXTRA_LEVEL))
        val charging = mutableStateOf(false)
        batteryCommand(true, charging)
        // charging turning true marks the coroutine as done, so the plugged and status extras are
        // read only after it.
        await { charging.value }
        assertEquals(BatteryManager.BATTERY_PLUGGED_USB, battery(BatteryManager.EXTRA_PLUGGED))
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, battery(BatteryManager.EXTRA_STATUS))
        batteryCommand(false, charging)
        await { !charging.value }
        // Switching charging off must also undo the level spoof: the level is back to the value
        // read at the start, not 37.
        assertEquals(level, battery(BatteryManager.EXTRA_LEVEL))
    }

    @Test
    fun statusBarIconSwitchesHideIconsAndTurnBackWhenTheyFail() {
        startShizuku(server)
        val wifi = StatusBarIconConfig("wifi", "WiFi", true)
        val airplane = StatusBarIconConfig("airplane", "飞行模式", true)
        val states = mapOf("wifi" to mutableStateOf(false), "airplane" to mutableStateOf(false))
        runBlocking {
            ActivateSceneLambda(wifi, false, states, context, null, 1).invoke(this)
            ActivateSceneLambda(airplane, false, states, context, null, 1).invoke(this)
        }
        assertEquals("wifi", Settings.Secure.getString(resolver, "icon_blacklist"))
        // The two icons go to different tables: wifi to Secure icon_blacklist and airplane to
        // System status_bar_hide_icon_slot_name.
        assertEquals("airplane", Settings.System.getString(resolver, "status_bar_hide_icon_slot_name"))
        server.stop()
        // Stopping the server and destroying ShizukuHelper takes away the shell path, so the next
        // icon command fails.
        ShizukuHelper.destroy()
        // The airplane state is set to true by hand, as the page would show it, so the failure has
        // to turn it back to false.
        states.getValue("airplane").value = true
        runBlocking { ActivateSceneLambda(airplane, true, states, context, null, 1).invoke(this) }
        await { !states.getValue("airplane").value }
        // The setting still holds airplane, so the failed call wrote nothing.
        assertEquals("airplane", Settings.System.getString(resolver, "status_bar_hide_icon_slot_name"))
    }

    @Test
    fun notificationIconCountOpensOnThePhonesValueAndAppliesTheNewOne() {
        startShizuku(server)
        // The phone's value 3 is written before the tab opens, so the dialog's label has to read
        // it back.
        Settings.System.putInt(resolver, "status_bar_show_notification_icon", 3)
        val tab = openAdvancedTab()
        clickText(tab, "通知图标显示个数")
        val content = views((ShadowDialog.getLatestDialog() as WineDialog).binding.progressIds as ViewGroup)
        val label = content.filterIsInstance<AppCompatTextView>().first { it.text.startsWith("当前设置") }
        await { label.text.toString() == "当前设置：3 个图标" }
        val bar = content.filterIsInstance<HyperSeekBar>().single()
        bar.progress = 5
        // Setting progress alone applies nothing. onStopTrackingTouch is called by hand because
        // the new count is applied from that listener.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        await { Settings.System.getInt(resolver, "status_bar_show_notification_icon") == 5 }
        // The tab's row text changing to 显示5个 shows that the page got the new count, not just the
        // setting.
        await { "显示5个" in screenTexts(tab) }
    }

    @Test
    fun animationSpeedOpensOnThePhonesScaleAndWritesTheNewOne() {
        startShizuku(server)
        Settings.Global.putString(resolver, "animator_duration_scale", "0.5")
        clickText(openAdvancedTab(), "动画微操大师")
        val content = views((ShadowDialog.getLatestDialog() as WineDialog).binding.progressIds as ViewGroup)
        val bar = content.filterIsInstance<HyperSeekBar>().single()
        // The scale 0.5 shows as progress 50, and progress 125 is written as 1.25, so the bar
        // counts in hundredths of the scale.
        await { bar.progress == 50 }
        bar.progress = 125
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        await { Settings.Global.getString(resolver, "animator_duration_scale") == "1.25" }
    }

    @Test
    fun animationSpeedIsWrittenWithADecimalPointWhereTheLocaleUsesAComma() {
        val locale = Locale.getDefault()
        // Under Locale.GERMANY a locale-formatted 0.75 would read 0,75. The written string must
        // still use a point. The old default is restored in finally so later tests keep their
        // locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            startShizuku(server)
            Settings.Global.putString(resolver, "animator_duration_scale", "0.5")
            clickText(openAdvancedTab(), "动画微操大师")
            val bar = views((ShadowDialog.getLatestDialog() as WineDialog).binding.progressIds as ViewGroup).filterIsInstance<HyperSeekBar>().single()
            await { bar.progress == 50 }
            bar.progress = 75
            shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
            await { Settings.Global.getString(resolver, "animator_duration_scale") == "0.75" }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun freezingChosenAppsSuspendsThemAndTheReloadedListShowsIt() = runBlocking {
        // The package is installed before loadApps, so it is in the list that chosen is drawn
        // from.
        install("com.example.game")
        startShizuku(server)
        val apps = mutableStateOf(loadApps(context))
        val chosen = mutableStateOf(apps.value.filter { it.packageName == "com.example.game" }.toSet())
        // After the call, three things must agree: the package manager, the reloaded apps list and
        // the emptied selection.
        suspendSelectedApps(context, chosen, apps)
        assertTrue(context.packageManager.isPackageSuspended("com.example.game"))
        assertTrue(apps.value.single { it.packageName == "com.example.game" }.isSuspended)
        assertTrue(chosen.value.isEmpty())
    }

    private fun views(group: ViewGroup): List<View> =
        (0 until group.childCount).map { group.getChildAt(it) }.flatMap { if (it is ViewGroup) listOf(it) + views(it) else listOf(it) }

    @Test
    fun screenLockTimeTakesTheTypedMinutesAndTheChargingSwitch() {
        startShizuku(server)
        // What the app's own 不锁屏 tile writes: the dialog shows it capped at 59:59
        Settings.System.putInt(resolver, "screen_off_timeout", Int.MAX_VALUE)
        var closed = false
        ScreenTimeoutDialogKt.showScreenTimeoutWineDialog(context) { closed = true }
        val dialog = ShadowDialog.getLatestDialog() as WineDialog
        val all = views(dialog.binding.progressIds as ViewGroup)
        // The first two edit texts are taken as minutes and then seconds, so their order in the
        // view tree matters.
        val (minutes, seconds) = all.filterIsInstance<AppCompatEditText>()
        await { minutes.text.toString() == "59" && seconds.text.toString() == "59" }
        // Showing the phone's value is no edit: past the one-second wait of an apply, nothing was written
        Thread.sleep(2000)
        // idle runs the main looper's pending work after the wait, so any write that had been
        // queued would have happened before the check.
        idle()
        assertEquals(Int.MAX_VALUE, Settings.System.getInt(resolver, "screen_off_timeout"))
        // Typing 2 minutes with the 59 seconds already shown gives 2 × 60 + 59 = 179 s, which is
        // stored as 179000 ms.
        minutes.setText("2")
        await { Settings.System.getInt(resolver, "screen_off_timeout") == 179000 }
        // The only IosButton is the charging switch, and tapping it must leave
        // stay_on_while_plugged_in at 15.
        all.filterIsInstance<IosButton>().single().performClick()
        await { Settings.Global.getString(resolver, "stay_on_while_plugged_in") == "15" }
        dialog.dismiss()
        // closed only becomes true after dismiss and an idle, so the close callback runs on
        // dismissal.
        idle()
        assertTrue(closed)
    }
}
