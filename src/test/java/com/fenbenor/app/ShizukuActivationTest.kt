/*
 * Exercises command activation through the ShizukuStandIn server, which StandInTest owns and stops
 * after each test. The tests go through Shizuku's status and permission states, the method chosen
 * in the Advanced tab's dialog, and the scene activation dialog. Each command is checked by its
 * effect on Settings in the Robolectric content resolver, so a command that never reaches a shell
 * leaves its key null. chooseOnAdvancedTab opens the method dialog, presses a button by its text
 * and requires the dialog to close afterwards.
 */
package com.fenbenor.app

import android.os.Environment
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenbenor.app.common.PreferencesManager
import com.fenbenor.app.shizuku.ShizukuHelper
import com.fenbenor.app.ui.showActivateSceneDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.WineDialog

@RunWith(RobolectricTestRunner::class)
class ShizukuActivationTest : StandInTest() {

    @Test
    fun settingCommandRunsThroughShizukuAndChangesTheSetting() {
        ShizukuHelper.initialize()
        server.start()
        idle()
        // The server is running but no permission has been asked for yet; the status changes only
        // after startShizuku requests the permission and it is granted.
        assertEquals("权限未授予", ShizukuHelper.statusMessage.value)
        startShizuku(server)
        // 600000 ms is ten minutes; the setter reports success and the getter reads the same value
        // back through Shizuku.
        assertTrue(ShizukuUtils.setScreenOffTimeout(600000L))
        assertEquals(600000, Settings.System.getInt(resolver, "screen_off_timeout"))
        assertEquals(600000L, ShizukuUtils.getScreenOffTimeout())
    }

    @Test
    fun withoutShizukuTheStateSaysNotRunningAndNothingRuns() {
        ShizukuHelper.initialize()
        assertEquals("Shizuku未运行", ShizukuHelper.statusMessage.value)
        // With no server running, the permission check returns false.
        assertFalse(ShizukuHelper.checkAndRequestPermission())
        // The whole result is compared, so the failure flag, the message and the remaining two
        // fields must all match.
        assertEquals(
            ActivationCommandResult(false, "没有可用的激活方式", -1, null),
            ShizukuUtils.executeCommandWithResult("settings put global hide_gesture_line 1")
        )
        assertNull(Settings.Global.getString(resolver, "hide_gesture_line"))
    }

    @Test
    fun deniedPermissionKeepsShizukuNotReady() {
        server.allowOnRequest = false
        ShizukuHelper.initialize()
        server.start()
        assertTrue(ShizukuHelper.checkAndRequestPermission())
        idle()
        assertEquals("权限未授予", ShizukuHelper.statusMessage.value)
        // A command sent while Shizuku is not ready comes back with the not-ready message as its
        // output.
        assertEquals("Shizuku未准备就绪", ShizukuHelper.executeCommand("id -u").output)
    }

    /** Opens the method dialog from the Advanced tab's activation card and presses one of its buttons. */
    private fun chooseOnAdvancedTab(activity: MainActivity, button: String) {
        clickText(activity, "请选择激活方式")
        val dialog = ShadowDialog.getLatestDialog() as WineDialog
        // Buttons are plain TextViews in the dialog's button container, found by their text.
        val buttons = dialog.buttonContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }.first { it.text == button }.performClick()
        settle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun methodChosenInTheDialogIsStoredAndFollowed() {
        PreferencesManager.INSTANCE.setBetaVerified(context, true)
        // Shizuku is started and granted before the activity, so the Advanced tab finds it ready.
        startShizuku(server)
        val activity = startMainActivity()
        clickText(activity, "高级")

        chooseOnAdvancedTab(activity, "独立激活")
        assertEquals(ActivationPreference.Method.WIRELESS_DEBUG, ActivationPreference.getPreferredMethod(context))
        // Choosing 独立激活 stores WIRELESS_DEBUG and opens the wireless debug page, whose title is
        // checked here.
        assertTrue("无线调试激活" in screenTexts(activity))
        // Leaves that page through the node whose content description contains 返回.
        semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("返回") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // With wireless debugging stored as the method and no connection open, the command fails
        // although Shizuku is ready: the stored method is followed, not whichever method happens
        // to be available.
        assertFalse(ShizukuUtils.executeShellCommand("settings put global hide_gesture_line 1"))
        assertNull(Settings.Global.getString(resolver, "hide_gesture_line"))

        chooseOnAdvancedTab(activity, "Shizuku激活")
        assertEquals(ActivationPreference.Method.SHIZUKU, ActivationPreference.getPreferredMethod(context))
        // After switching back, the result names Shizuku as its method and the setting is written.
        assertEquals("Shizuku", ShizukuUtils.executeCommandWithResult("settings put global hide_gesture_line 1").method)
        assertEquals("1", Settings.Global.getString(resolver, "hide_gesture_line"))
    }

    @Test
    fun sceneActivationRunsItsScriptAndShowsTheOutput() {
        startShizuku(server)
        // The package is installed and its up.sh is written under its external data folder; the
        // dialog runs that script.
        install("com.omarea.vtools")
        File(Environment.getExternalStorageDirectory(), "Android/data/com.omarea.vtools/up.sh").apply {
            parentFile!!.mkdirs()
            writeText("settings put global scene_activated 1\necho 'Scene activated'\n")
        }
        showActivateSceneDialog(context)
        val dialog = ShadowDialog.getLatestDialog() as WineDialog
        val content = (dialog.binding.progressIds as ViewGroup).getChildAt(0) as ViewGroup
        // The terminal TextView sits two levels down in the dialog's content.
        val terminal = (content.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        // The text starts as the 正在激活Scene... notice, and await runs the looper until the script's
        // output replaces it.
        await { terminal.text.toString() != "正在激活Scene..." }
        assertEquals("Scene activated\n", terminal.text.toString())
        assertEquals("1", Settings.Global.getString(resolver, "scene_activated"))
    }
}
