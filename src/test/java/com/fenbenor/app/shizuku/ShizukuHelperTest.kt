package com.fenbenor.app.shizuku

import android.os.Looper
import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ShizukuStandIn

@RunWith(RobolectricTestRunner::class)
class ShizukuHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = ShizukuStandIn(context)

    @After
    fun tearDown() {
        server.stop()
        ShizukuHelper.destroy()
    }

    @Test
    fun commandRunsThroughShizukuAfterPermissionIsGranted() {
        ShizukuHelper.initialize()
        assertEquals("Shizuku未运行", ShizukuHelper.statusMessage.value)
        server.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("权限未授予", ShizukuHelper.statusMessage.value)
        assertTrue(ShizukuHelper.checkAndRequestPermission())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShizukuHelper.isReady().value)

        val result = ShizukuHelper.executeCommand("settings put global hide_gesture_line 1; settings get global hide_gesture_line")
        assertEquals(ShellResult(true, "1\n", 0), result)
        assertEquals("1", Settings.Global.getString(context.contentResolver, "hide_gesture_line"))
        assertFalse(ShizukuHelper.executeCommand("su 2000 id -u").success)
    }
}
