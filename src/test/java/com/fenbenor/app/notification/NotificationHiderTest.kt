package com.fenbenor.app.notification

import android.content.ComponentName
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.fenbenor.app.awaitMain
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
    fun disconnectListener() = service.onListenerDisconnected()

    private fun notification(title: String) = NotificationCompat.Builder(context, "test")
        .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).build()

    private fun viewModel() = ViewModelFactory(context).create(NotificationViewModel::class.java)

    private fun listedKeys(viewModel: NotificationViewModel) = viewModel.notifications.value.getOrNull()?.map { it.key }

    @Test
    fun pageListsPostedNotifications() {
        val viewModel = viewModel()
        awaitMain { listedKeys(viewModel) == listOf(systemKey, appKey) }
        assertEquals(listOf("USB 调试已连接", "新消息"), viewModel.notifications.value.getOrNull()!!.map { it.title })
    }

    @Test
    fun hidingCancelsThroughListenerAndSurvivesReload() {
        val viewModel = viewModel()
        awaitMain { listedKeys(viewModel)?.size == 2 }
        viewModel.hideNotification(appKey)
        awaitMain { listedKeys(viewModel) == listOf(systemKey) }
        assertEquals(listOf(systemKey), service.activeNotifications.map { it.key })
        val reloaded = NotificationRepositoryImpl(NotificationLocalDataSourceImpl(context), context)
        assertEquals(Result.success(true), runBlocking { reloaded.getNotificationHiddenState(appKey) })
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
