/*
 * Drives the floating window service under Robolectric. Each start intent is made by the service's
 * own companion starter and taken back from the shadow application's started-service queue, then
 * given to a service controller. The window manager's shadow lists the overlay views, so the tests
 * can read the text view, count the windows and see the overlay removed once three minutes of
 * main-looper time pass. That close must also happen after a touch that the system cancels.
 */
package com.fenbenor.app

import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FloatingWindowServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reads back the intent the starter passed to startService, so the service gets exactly what
     * the app would send it.
     */
    private fun start(content: String) = FloatingWindowService.Companion(null).startService(context, content)
        .let { shadowOf(context).nextStartedService }

    @Test
    fun showsItsTextInAnOverlayThenUpdatesAndClosesAfterThreeMinutes() {
        val controller = Robolectric.buildService(FloatingWindowService::class.java, start("请开启无线调试")).create().startCommand(0, 1)
        val service = controller.get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager)
        // The service must be running in the foreground under notification id 1001 once its first
        // command is handled.
        assertEquals(1001, shadowOf(service).lastForegroundNotificationId)
        val text = windows.views.single().findViewById<TextView>(R.id.content_text)!!
        assertEquals("请开启无线调试", text.text.toString())

        // A second start command with new text reuses the one overlay: the same TextView shows the
        // new text and no window is added.
        controller.withIntent(start("已连接")).startCommand(0, 2)
        assertEquals(1, windows.views.size)
        assertEquals("已连接", text.text.toString())

        // Advancing the paused main looper by three minutes fires the service's delayed close,
        // which removes the view and stops the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertTrue(windows.views.isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aTouchThatTheSystemCancelsStillLetsTheOverlayCloseAfterThreeMinutes() {
        val service = Robolectric.buildService(FloatingWindowService::class.java, start("请开启无线调试")).create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager)
        // DOWN followed by CANCEL, with no UP, is the touch the system cuts short; the close timer
        // must still run afterwards.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL)) {
            windows.views.single().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertTrue(windows.views.isEmpty())
    }
}
