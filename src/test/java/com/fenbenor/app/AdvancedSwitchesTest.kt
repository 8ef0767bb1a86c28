package com.fenbenor.app

import android.os.SystemProperties
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.fenbenor.app.utils.AdvancedFeatureStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.SettingSwitchCallback
import unnamed.SystemUpdateSuspendToggle

/** The Advanced tab's switches (J18–J23, J31), built and invoked as the tab's rows do. */
@RunWith(RobolectricTestRunner::class)
class AdvancedSwitchesTest : StandInTest() {
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun flip(kind: Int, state: MutableState<Boolean>, checked: Boolean) =
        SettingSwitchCallback(true, scope, { fail("activation asked for") }, context, state, kind).invoke(checked)

    @Test
    fun eachPlainSwitchWritesItsSetting() {
        startShizuku(server)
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
            await { state.value }
            assertTrue("switch $kind", check())
        }
    }

    @Test
    fun gameAnimationBacksUpThePropertyAndRestoresItWhenTurnedOff() {
        startShizuku(server)
        SystemProperties.set("debug.game.video.speed", "false")
        val state = mutableStateOf(false)
        flip(3, state, true)
        await { state.value }
        assertEquals("true", SystemProperties.get("debug.game.video.speed"))
        assertEquals("false", AdvancedFeatureStateManager.getOriginalGameAnimationSpeed(context))
        flip(3, state, false)
        await { !state.value }
        assertEquals("false", SystemProperties.get("debug.game.video.speed"))
        assertNull(AdvancedFeatureStateManager.getOriginalGameAnimationSpeed(context))
    }

    @Test
    fun freezingTheUpdaterSuspendsItAsTheShellUser() {
        install("com.android.updater")
        startShizuku(server)
        val suspended = mutableStateOf(false)
        val busy = mutableStateOf(false)
        scope.launch(block = SystemUpdateSuspendToggle(context, true, mutableIntStateOf(0), mutableStateOf<String?>(null), busy, suspended, null))
        await { suspended.value && !busy.value }
        assertTrue(context.packageManager.isPackageSuspended("com.android.updater"))
    }

    @Test
    fun withoutAnActivationPathTheSwitchAsksForOneOrReportsTheFailure() {
        var asked = false
        val state = mutableStateOf(false)
        SettingSwitchCallback(false, scope, { asked = true }, context, state, 0).invoke(true)
        assertTrue(asked)
        // The page took a path for ready, but none is: the command fails and the switch stays off
        flip(0, state, true)
        await { ShadowToast.getTextOfLatestToast() == "操作失败" }
        assertFalse(state.value)
        assertNull(Settings.Global.getString(resolver, "hide_gesture_line"))
    }
}
