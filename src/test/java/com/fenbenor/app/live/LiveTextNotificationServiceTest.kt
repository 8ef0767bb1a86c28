/*
 * Drives LiveTextNotificationService through Robolectric's service controller. The companion start
 * helper builds the intent, the test replays it into a created service, and the foreground
 * notification the service posts is read back. The tests cover the title, text and channel shown,
 * the enabled flag kept in the live_text_notification preferences, and the single close action
 * that stops the service. They also cover the defaults and the saved click target used when the
 * intent carries no extras.
 */
package com.fenbenor.app.live

import android.app.Notification
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveTextNotificationServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("live_text_notification", Context.MODE_PRIVATE)

    /**
     * Creates the service with the given intent and delivers one start command with start id 1;
     * later commands go through the returned controller.
     */
    private fun run(intent: Intent) = Robolectric.buildService(LiveTextNotificationService::class.java, intent).create()
        .also { it.startCommand(0, 1) }

    @Test
    fun postsThePageTextAndStopsOnItsStopAction() {
        LiveTextNotificationService.Companion.start(context, "标题", "  内容  ", "短", true, false, null)
        val controller = run(shadowOf(context).nextStartedService)

        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("标题", notification.extras.getString(Notification.EXTRA_TITLE))
        // The text arrives trimmed: "  内容  " is shown as "内容".
        assertEquals("内容", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("live_text_notification", notification.channelId)
        assertTrue(LiveTextNotificationService.Companion.isRunning(context))
        assertTrue(prefs.getBoolean("enabled", false))

        val close = notification.actions.single()
        assertEquals("关闭", close.title)
        // Replays the close action's pending intent as start id 2; the service then stops itself
        // and clears the enabled flag.
        controller.withIntent(shadowOf(close.actionIntent).savedIntent).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertFalse(prefs.getBoolean("enabled", true))
    }

    @Test
    fun missingExtrasFallBackToDefaultsAndTheSavedClickTarget() {
        // The saved package has spaces on both sides; the assertion below expects them trimmed in
        // the click intent's extra.
        prefs.edit().putString("click_target_package", " com.example.target ").apply()

        val controller = run(Intent(context, LiveTextNotificationService::class.java))

        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("玄戒工具箱", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("超级岛常驻", notification.extras.getString(Notification.EXTRA_TEXT))
        val target = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.example.target", target.getStringExtra("extra_click_target_package"))
    }
}
