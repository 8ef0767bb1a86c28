/*
 * Tests notification hiding against Robolectric's listener. Setup grants listener access, creates
 * NotificationHiderService with one systemui and one chat notification active, and then connects
 * it. Page tests start MainActivity, open the entry by its label and flip the Compose switches
 * beside titles, checking both the switch state and the service's active list. View-model tests
 * read NotificationViewModel's list of keys. Teardown backs out of the sub-page and disconnects
 * the listener.
 */
package com.fenbenor.app.notification

import android.content.ComponentName
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.core.app.NotificationCompat
import com.fenbenor.app.MainActivity
import com.fenbenor.app.awaitMain
import com.fenbenor.app.clickText
import com.fenbenor.app.screenTexts
import com.fenbenor.app.settle
import com.fenbenor.app.switchOf
import com.fenbenor.app.startMainActivity
import com.fenbenor.app.common.Result
import com.fenbenor.app.data.repository.notification.NotificationRepositoryImpl
import com.fenbenor.app.data.source.local.notification.NotificationLocalDataSourceImpl
import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Robolectric's listener service stands in for the phone's notification system. */
@RunWith(RobolectricTestRunner::class)
class NotificationHiderTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var service: NotificationHiderService
    /**
     * Keys the shadow returns for the two notifications; the tests compare the listed keys and the
     * repository's stored state against them.
     */
    private lateinit var systemKey: String
    private lateinit var appKey: String

    @Before
    fun connectListener() {
        // The user has granted notification access to the app's listener.
        Settings.Secure.putString(
            context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, NotificationHiderService::class.java).flattenToString()
        )
        service = Robolectric.buildService(NotificationHiderService::class.java).create().get()
        systemKey = shadowOf(service).addActiveNotification("com.android.systemui", 1, notification("USB 调试已连接"))
        appKey = shadowOf(service).addActiveNotification("com.example.chat", 2, notification("新消息"))
        // Both notifications are added before connecting, so they are already active when the
        // listener connects.
        service.onListenerConnected()
    }

    @After
    fun disconnectListener() {
        // Back to the Tools page: a run left on a sub-page upsets the main screen of later tests.
        page?.onBackPressedDispatcher?.onBackPressed()
        settle()
        service.onListenerDisconnected()
    }

    /**
     * Set by openPage so that teardown can back out of the page; it stays null in tests that use
     * only the view model.
     */
    private var page: MainActivity? = null

    /** Starts the app and opens the Tools page's 隐藏系统通知 entry. */
    private fun openPage(): MainActivity {
        val activity = startMainActivity().also { page = it }
        clickText(activity, "隐藏系统通知")
        return activity
    }

    private fun notification(title: String) = NotificationCompat.Builder(context, "test")
        .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).build()

    private fun viewModel() = ViewModelFactory(context).create(NotificationViewModel::class.java)

    /**
     * Null while the result holds no value, so a comparison with a key list stays false until
     * loading is done.
     */
    private fun listedKeys(viewModel: NotificationViewModel) = viewModel.notifications.value.getOrNull()?.map { it.key }

    @Test
    fun pageListsPostedNotifications() {
        val activity = openPage()
        awaitMain { settle(); screenTexts(activity).containsAll(listOf("USB 调试已连接", "新消息")) }
    }

    @Test
    fun hiddenNotificationsStayListedAndOneIsShownAgain() {
        val activity = openPage()
        awaitMain { settle(); "新消息" in screenTexts(activity) }
        // The state of the switch beside a notification's title, null while the page lists no such title
        fun switchState(title: String) = if (title in screenTexts(activity)) switchOf(activity, title).config[SemanticsProperties.ToggleableState] else null
        // Invokes the switch's semantics click action directly instead of sending a touch event.
        fun flip(title: String) = switchOf(activity, title).config[SemanticsActions.OnClick].action!!.invoke()

        flip("USB 调试已连接")
        awaitMain { settle(); switchState("USB 调试已连接") == ToggleableState.Off }
        flip("新消息")
        awaitMain { settle(); switchState("新消息") == ToggleableState.Off }
        // With both switches off, the listener has no active notifications, while the page still
        // lists both titles.
        assertEquals(emptyList<String>(), service.activeNotifications.map { it.key })
        assertEquals(ToggleableState.Off, switchState("USB 调试已连接"))

        flip("新消息")
        awaitMain { settle(); switchState("新消息") == ToggleableState.On }
        // Turning the chat switch back on restores only its key; the systemui notification stays
        // hidden.
        assertEquals(listOf(appKey), service.activeNotifications.map { it.key })
        assertEquals(ToggleableState.Off, switchState("USB 调试已连接"))
        // A repository built fresh from local storage reads the hidden state back: true for
        // systemui and false for the chat app.
        val reloaded = NotificationRepositoryImpl(NotificationLocalDataSourceImpl(context), context)
        assertEquals(Result.success(true), runBlocking { reloaded.getNotificationHiddenState(systemKey) })
        assertEquals(Result.success(false), runBlocking { reloaded.getNotificationHiddenState(appKey) })
    }

    @Test
    fun anUpdatedNotificationKeepsItsPlaceInTheList() {
        val viewModel = viewModel()
        awaitMain { listedKeys(viewModel) == listOf(systemKey, appKey) }
        // systemui posts its notification again with a new title
        shadowOf(service).addActiveNotification("com.android.systemui", 1, notification("USB 调试已断开"))
        // Sends the repost to the listener; the list keeps systemui first with its new title
        // instead of moving it to the end.
        service.onNotificationPosted(service.activeNotifications.last())
        awaitMain { viewModel.notifications.value.getOrNull()?.map { it.title } == listOf("USB 调试已断开", "新消息") }
    }

    @Test
    fun withoutListenerAccessTheAccessRowAsksAndOpensItsSettings() {
        // An empty enabled_notification_listeners setting takes back the access granted in setup.
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", "")
        val activity = openPage()
        assertTrue("点击此处授权通知访问权限" in screenTexts(activity))
        clickText(activity, "通知访问权限")
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(context).nextStartedActivity.action)
    }

    @Test
    fun systemAppsOnlyPreferenceFiltersTheList() {
        // The preference is stored, so a second view model built afterwards lists only the
        // systemui key.
        viewModel().toggleShowOnlySystemApps()
        val reopened = viewModel()
        awaitMain { listedKeys(reopened) == listOf(systemKey) }
    }

    @Test
    fun emptyOrBadKeyIsRefused() {
        // Both an empty key and a key matching no active notification give an error result.
        for (key in listOf("", "not-a-notification-key")) {
            assertTrue(runBlocking { service.hideNotification(key) }.isError)
        }
        // Neither refused call removed anything: both notifications are still active.
        assertEquals(2, service.activeNotifications.size)
    }
}
