/*
 * Checks that BootReceiver enqueues the unique wireless_reconnect_work on a boot-completed
 * broadcast only after WirelessDebuggingManager has persisted an active state, and that this work
 * requires a connected network. Setup creates WorkManager's startup provider so that
 * WorkManager.getInstance works, and teardown cancels the unique work.
 */
package com.fenbenor.app.receiver

import android.content.Intent
import android.os.Looper
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fenbenor.app.adb.WirelessDebuggingManager
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Android creates the app's providers, WorkManager's initializer among them, at process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.fenbenor.app.androidx-startup")
    }

    private fun bootAndReadWork(): List<WorkInfo> {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Blocks on the future that lists every work entry enqueued under the unique name.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("wireless_reconnect_work").get()
    }

    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelUniqueWork("wireless_reconnect_work").result.get()
        // Screens of earlier tests still collect the activation state: their dispatch must run before the looper resets
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bootEnqueuesReconnectWorkOnlyWhenTheChannelWasActivated() {
        // No activation state has been saved yet, so boot enqueues nothing.
        assertEquals(0, bootAndReadWork().size)

        // Once the activation state is saved as true, the next boot yields exactly one work entry.
        WirelessDebuggingManager.persistActivationState(app, true)
        val work = bootAndReadWork().single()
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }
}
