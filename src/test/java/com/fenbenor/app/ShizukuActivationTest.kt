package com.fenbenor.app

import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import com.fenbenor.app.shizuku.ShizukuHelper
import com.fenbenor.app.ui.showActivateSceneDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ShizukuStandIn
import unnamed.WineDialog

@RunWith(RobolectricTestRunner::class)
class ShizukuActivationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resolver = context.contentResolver
    private val server = ShizukuStandIn(context)

    @After
    fun stopShizuku() {
        server.stop()
        ShizukuHelper.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startShizukuAndGrant() {
        ShizukuHelper.initialize()
        server.start()
        idle()
        assertEquals("权限未授予", ShizukuHelper.statusMessage.value)
        ShizukuHelper.requestPermission()
        idle()
        assertTrue(ShizukuHelper.isReady().value)
    }

    @Test
    fun settingCommandRunsThroughShizukuAndChangesTheSetting() {
        startShizukuAndGrant()
        assertTrue(ShizukuUtils.setScreenOffTimeout(600000L))
        assertEquals(600000, Settings.System.getInt(resolver, "screen_off_timeout"))
        assertEquals(600000L, ShizukuUtils.getScreenOffTimeout())
    }

    @Test
    fun withoutShizukuTheStateSaysNotRunningAndNothingRuns() {
        ShizukuHelper.initialize()
        assertEquals("Shizuku未运行", ShizukuHelper.statusMessage.value)
        assertFalse(ShizukuHelper.checkAndRequestPermission())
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
        assertEquals("Shizuku未准备就绪", ShizukuHelper.executeCommand("id -u").output)
    }

    @Test
    fun sceneActivationRunsItsScriptAndShowsTheOutput() {
        startShizukuAndGrant()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.omarea.vtools" })
        File(Environment.getExternalStorageDirectory(), "Android/data/com.omarea.vtools/up.sh").apply {
            parentFile!!.mkdirs()
            writeText("settings put global scene_activated 1\necho 'Scene activated'\n")
        }
        showActivateSceneDialog(context)
        val dialog = ShadowDialog.getLatestDialog() as WineDialog
        val content = (dialog.binding.progressIds as ViewGroup).getChildAt(0) as ViewGroup
        val terminal = (content.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        repeat(200) { if (terminal.text.toString() == "正在激活Scene...") { Thread.sleep(20); idle() } }
        assertEquals("Scene activated\n", terminal.text.toString())
        assertEquals("1", Settings.Global.getString(resolver, "scene_activated"))
    }
}
