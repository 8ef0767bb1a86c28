package com.fenbenor.app.notification

import android.content.ComponentName
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.app.NotificationCompat
import com.fenbenor.app.MainActivity
import com.fenbenor.app.awaitMain
import com.fenbenor.app.clickText
import com.fenbenor.app.screenTexts
import com.fenbenor.app.semanticsNodes
import com.fenbenor.app.settle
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
        service.onListenerConnected()
    }

    @After
    fun disconnectListener() {
        // Back to the Tools page: a run left on a sub-page upsets the main screen of later tests.
        page?.onBackPressedDispatcher?.onBackPressed()
        settle()
        service.onListenerDisconnected()
    }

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

    private fun listedKeys(viewModel: NotificationViewModel) = viewModel.notifications.value.getOrNull()?.map { it.key }

    @Test
    fun pageListsPostedNotifications() {
        val activity = openPage()
        awaitMain { settle(); screenTexts(activity).containsAll(listOf("USB 调试已连接", "新消息")) }
    }

    @Test
    fun hidingCancelsThroughListenerAndSurvivesReload() {
        val activity = openPage()
        awaitMain { settle(); "新消息" in screenTexts(activity) }
        // The switch beside the notification's title
        val nodes = semanticsNodes(activity)
        val row = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "新消息" } == true }
        nodes.drop(row).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { settle(); "新消息" !in screenTexts(activity) }
        assertEquals(listOf(systemKey), service.activeNotifications.map { it.key })
        val reloaded = NotificationRepositoryImpl(NotificationLocalDataSourceImpl(context), context)
        assertEquals(Result.success(true), runBlocking { reloaded.getNotificationHiddenState(appKey) })
    }

    @Test
    fun withoutListenerAccessTheAccessRowAsksAndOpensItsSettings() {
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", "")
        val activity = openPage()
        assertTrue("点击此处授权通知访问权限" in screenTexts(activity))
        clickText(activity, "通知访问权限")
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(context).nextStartedActivity.action)
    }

    @Test
    fun systemAppsOnlyPreferenceFiltersTheList() {
        viewModel().toggleShowOnlySystemApps()
        val reopened = viewModel()
        awaitMain { listedKeys(reopened) == listOf(systemKey) }
    }

    @Test
    fun emptyOrBadKeyIsRefused() {
        for (key in listOf("", "not-a-notification-key")) {
            assertTrue(runBlocking { service.hideNotification(key) }.isError)
        }
        assertEquals(2, service.activeNotifications.size)
    }
}
