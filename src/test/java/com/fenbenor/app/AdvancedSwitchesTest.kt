/*
 * Robolectric tests for the Advanced tab's switches. They either build SettingSwitchCallback and
 * ScreenActionDispatcher with the arguments a row would pass, or tap the tab's rendered Compose
 * nodes. Each test checks the setting or property a switch writes. Where an original value is
 * backed up, turning the switch off must put it back. The switch state must also follow the
 * outcome of the command.
 */
package com.fenbenor.app

import android.Manifest
import android.os.SystemProperties
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.runtime.mutableStateOf
import com.fenbenor.app.data.Constants
import com.fenbenor.app.utils.AdvancedFeatureStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.PhoneShell
import org.robolectric.shadows.ShadowToast
import unnamed.SettingSwitchCallback
import unnamed.ScreenActionDispatcher
import unnamed.enableStackedBackgroundEffect

/** The Advanced tab's switches, built and invoked as the tab's rows do, or used on the tab. */
@RunWith(RobolectricTestRunner::class)
class AdvancedSwitchesTest : StandInTest() {
    /**
     * A Main-dispatcher scope, so switch coroutines are queued on the main looper and the tests
     * wait for their state changes.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun flip(kind: Int, state: MutableState<Boolean>, checked: Boolean) =
        SettingSwitchCallback(true, scope, { fail("activation asked for") }, context, state, kind).invoke(checked)

    @Test
    fun eachPlainSwitchWritesItsSetting() {
        startShizuku(server)
        // Only kinds 0, 1, 4, 5 and 6 go through the shared toggle; kinds 2 and 3 have their own
        // tests below.
        val written = mapOf(
            0 to { Settings.Global.getString(resolver, "hide_gesture_line") == "1" },
            1 to { Settings.Secure.getString(resolver, "show_rotation_suggestions") == "0" },
            4 to { Settings.Secure.getString(resolver, "speed_mode_enable") == "1" && Settings.System.getString(resolver, "speed_mode") == "1" },
            5 to { Settings.System.getString(resolver, "touch_prestart_opt_config")!!.contains("disable_all_package") },
            6 to { Settings.System.getString(resolver, "miui_time_floating_window") == "1" },
        )
        for ((kind, check) in written) {
            val state = mutableStateOf(false)
            flip(kind, state, true)
            // The state turning true marks the command as done, so the setting is checked only
            // after it.
            await { state.value }
            assertTrue("switch $kind", check())
        }
    }

    @Test
    fun gameAnimationBacksUpThePropertyAndRestoresItWhenTurnedOff() {
        startShizuku(server)
        // The property starts as false, so the backup can be told apart from the true that the
        // switch writes.
        SystemProperties.set("debug.game.video.speed", "false")
        val state = mutableStateOf(false)
        flip(3, state, true)
        await { state.value }
        assertEquals("true", SystemProperties.get("debug.game.video.speed"))
        assertEquals("false", AdvancedFeatureStateManager.getOriginalGameAnimationSpeed(context))
        flip(3, state, false)
        await { !state.value }
        assertEquals("false", SystemProperties.get("debug.game.video.speed"))
        // Turning the switch off restores false and clears the stored backup, so the getter
        // returns null.
        assertNull(AdvancedFeatureStateManager.getOriginalGameAnimationSpeed(context))
    }

    @Test
    fun aodAndStackedRecentsBackUpTheOriginalAndRestoreItWhenTurnedOff() {
        startShizuku(server)
        // 1 and 0 are the original values. The switches write 2 and must put these back when
        // turned off.
        Settings.Secure.putString(resolver, "aod_show_style", "1")
        Settings.Global.putString(resolver, "task_stack_view_layout_style", "0")
        val aod = mutableStateOf(false)
        flip(2, aod, true)
        await { aod.value }
        assertEquals("2", Settings.Secure.getString(resolver, "aod_show_style"))
        val stacked = mutableStateOf(false)
        val confirm = mutableStateOf(false)
        val stackedSwitch = ScreenActionDispatcher(true, scope, { fail("activation asked for") }, confirm, context, stacked)
        // Turning the stacked switch on only raises confirm. The layout is not written until
        // enableStackedBackgroundEffect runs.
        stackedSwitch(true)
        // The page shows the confirm dialog; its confirm button turns the layout on
        assertTrue(confirm.value)
        runBlocking { enableStackedBackgroundEffect(context, stacked) }
        assertEquals("2", Settings.Global.getString(resolver, "task_stack_view_layout_style"))
        flip(2, aod, false)
        stackedSwitch(false)
        await { !aod.value && !stacked.value }
        assertEquals("1", Settings.Secure.getString(resolver, "aod_show_style"))
        assertEquals("0", Settings.Global.getString(resolver, "task_stack_view_layout_style"))
    }

    @Test
    fun stackedRecentsConfirmDialogSendsItsDownloadButtonToTheDownloadLink() {
        startShizuku(server)
        val tab = openAdvancedTab()
        toggle(tab, "强开堆叠后台")
        clickText(ShadowDialog.getLatestDialog().window!!, "前往下载")
        // The dialog's 前往下载 button must start an activity whose data is the download URL from
        // Constants.
        assertEquals(Constants.UpdateConfig.LINGDONG_BLUE_BOX_URL, shadowOf(tab).nextStartedActivity.dataString)
    }

    @Test
    fun clearingTheNewVersionBadgeDeletesItsSetting() {
        startShizuku(server)
        Settings.Global.putString(resolver, "miui_new_version", "V816")
        clickText(openAdvancedTab(), "清除新版本更新提示")
        // Clearing must remove the setting entirely, so getString returns null, not an empty
        // value.
        await { Settings.Global.getString(resolver, "miui_new_version") == null }
    }

    @Test
    fun openingThePageReadsEverySwitchBackFromThePhone() {
        // The updater package is installed but left unsuspended, so its freeze row must read Off
        // while every switch in on reads On.
        install("com.android.updater")
        startShizuku(server)
        Settings.Global.putString(resolver, "hide_gesture_line", "1")
        Settings.Secure.putString(resolver, "show_rotation_suggestions", "0")
        Settings.Secure.putString(resolver, "speed_mode_enable", "1")
        Settings.System.putString(resolver, "touch_prestart_opt_config", "{touchDownPreStartBlackList:[disable_all_package]}")
        Settings.System.putString(resolver, "miui_time_floating_window", "1")
        Settings.System.putString(resolver, "status_bar_show_notification_icon", "5")
        SystemProperties.set("debug.game.video.speed", "true")
        val tab = openAdvancedTab()
        // The count 5 shows as the row text 显示5个. It is awaited first, as a sign that the page has
        // finished reading the phone.
        await { "显示5个" in screenTexts(tab) }
        val on = listOf("游戏动画三倍速", "强开极致模式", "干掉应用预加载", "时间悬浮窗", "隐藏小白条", "关闭自动旋转建议")
        assertTrue(on.all { switchOf(tab, it).config[SemanticsProperties.ToggleableState] == ToggleableState.On })
        assertEquals(ToggleableState.Off, switchOf(tab, "冻结（暂停）系统更新").config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun freezingTheUpdaterSuspendsItAsTheShellUser() {
        install("com.android.updater")
        startShizuku(server)
        val tab = openAdvancedTab()
        toggle(tab, "冻结（暂停）系统更新")
        // Toggling the row must suspend the updater, and the row turns On once that suspension is
        // in place.
        await { context.packageManager.isPackageSuspended("com.android.updater") }
        await { switchOf(tab, "冻结（暂停）系统更新").config[SemanticsProperties.ToggleableState] == ToggleableState.On }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun networkBlockPageListsTheAppAndBlocksTheOneChosen() {
        install("com.example.browser", Manifest.permission.INTERNET)
        startShizuku(server)
        val tab = openAdvancedTab()
        clickText(tab, "禁止软件联网")
        await { "com.example.browser" in screenTexts(tab) }
        clickText(tab, "com.example.browser")
        toggle(tab, "禁止软件联网")
        // Clicking the package selects it, and the page's switch then blocks only the selection,
        // leaving exactly that one package in networkingDisabled.
        await { PhoneShell.device(context).networkingDisabled == setOf("com.example.browser") }
    }

    @Test
    fun withoutAnActivationPathTheSwitchAsksForOneOrReportsTheFailure() {
        var asked = false
        val state = mutableStateOf(false)
        SettingSwitchCallback(false, scope, { asked = true }, context, state, 0).invoke(true)
        // With activationReady false, only the activation callback runs and no command is started.
        assertTrue(asked)
        // The page took a path for ready, but none is: the command fails and the switch stays off
        flip(0, state, true)
        await { ShadowToast.getTextOfLatestToast() == "操作失败" }
        assertFalse(state.value)
        // The switch stays off and hide_gesture_line is never written, whereas
        // eachPlainSwitchWritesItsSetting sees 1 there.
        assertNull(Settings.Global.getString(resolver, "hide_gesture_line"))
    }
}
