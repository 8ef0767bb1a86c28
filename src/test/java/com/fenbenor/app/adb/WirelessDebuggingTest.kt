/*
 * Tests WirelessDebuggingManager against AdbdStandIn, a local adb daemon that runs its shell
 * commands through PhoneShell inside the Robolectric app, so commands change real Settings. The
 * manager's state outlives a single test. Setup therefore reports Wi-Fi as the active network,
 * initialises the manager, stops any earlier activation and resets pairing to Idle, and teardown
 * stops activation, closes the daemon and drains the main looper. Tests pair with a code, point
 * the manager at the daemon with setCustomPort and start activation, then poll the state flows
 * until the expected state class appears or fifteen seconds pass. The same flows are then driven
 * from WirelessDebugPage and from the pairing notification.
 */
package com.fenbenor.app.adb

import android.app.Application
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.fenbenor.app.ActivationPreference
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.clickText
import com.fenbenor.app.screenTexts
import com.fenbenor.app.settle
import com.fenbenor.app.adb.WirelessDebuggingManager.ConnectionState
import com.fenbenor.app.adb.WirelessDebuggingManager.PairingState
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.fenbenor.app.ui.pages.WirelessDebugPage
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.AdbdStandIn
import stubs.PhoneShell

@RunWith(RobolectricTestRunner::class)
class WirelessDebuggingTest {
    private lateinit var app: Application
    private lateinit var adbd: AdbdStandIn

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network a Wi-Fi transport, the network wireless debugging runs over.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The adb client gets stdout followed by stderr as one string.
        adbd = AdbdStandIn { command -> PhoneShell(app).run(command).let { it.stdout + it.stderr } }
        WirelessDebuggingManager.init(app, true)
        WirelessDebuggingManager.stopActivation(app)
        // Written directly so each test starts from Idle, even after an earlier test left Success
        // or Error behind.
        WirelessDebuggingManager._pairingState.value = PairingState.Idle
    }

    @After
    fun tearDown() {
        WirelessDebuggingManager.stopActivation(app)
        adbd.close()
        // Screens of earlier tests still collect the connection state: their dispatch must run before the looper resets
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls every 50 ms on the test thread, not on the looper. It returns whatever read gives at
     * the end, so a timeout shows up as a failed assertion on the wrong state rather than as an
     * exception.
     */
    private fun <T> awaitState(expected: Class<*>, read: () -> T): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (!expected.isInstance(read()) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return read()
    }

    private fun pair(code: String): PairingState {
        // The daemon opens pairing with code 482916 and returns its pairing port; the code passed
        // in is what the app sends, so 111111 must fail.
        WirelessDebuggingManager.pair(app, code, "127.0.0.1", adbd.startPairing("482916"))
        return awaitPairing()
    }

    private fun awaitPairing(): PairingState {
        // Waits for Pairing first, so the loop below cannot return the Idle state that was there
        // before the call.
        awaitState(PairingState.Pairing::class.java) { WirelessDebuggingManager.pairingState.value }
        val deadline = System.currentTimeMillis() + 15_000
        // Then waits while the state stays Pairing; the result is Success, Error, or still Pairing
        // after 15 s.
        while (WirelessDebuggingManager.pairingState.value is PairingState.Pairing && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return WirelessDebuggingManager.pairingState.value
    }

    private fun connectPaired() {
        assertEquals(PairingState.Success, pair("482916"))
        // Points the manager at the daemon's listening port, which is tried as the custom port.
        WirelessDebuggingManager.setCustomPort(app, adbd.port())
        WirelessDebuggingManager.startActivation(app)
        assertEquals(ConnectionState.Connected, awaitState(ConnectionState.Connected::class.java) { WirelessDebuggingManager.connectionState.value })
    }

    @Test
    fun pairedAppConnectsOnItsCustomPortAndRunsShellCommands() {
        connectPaired()
        // Stored after connecting so executeCommandWithResult goes through wireless debugging,
        // which the result's method confirms.
        ActivationPreference.savePreferredMethod(app, ActivationPreference.Method.WIRELESS_DEBUG)
        val result = ShizukuUtils.executeCommandWithResult("settings put global adb_test_value 7")
        assertEquals(true to "WirelessDebugging", result.success to result.method)
        assertEquals("7", Settings.Global.getString(app.contentResolver, "adb_test_value"))
        // executeCommand returns the output and the exit code as a pair.
        assertEquals("7\n" to 0, WirelessDebuggingManager.executeCommand("settings get global adb_test_value"))
        // 127 is the shell's exit code for an unknown command, and it comes back unchanged.
        assertEquals(127, WirelessDebuggingManager.executeCommand("no_such_tool").second)
        // A successful connection leaves the manager set to restore the connection on boot.
        assertTrue(WirelessDebuggingManager.shouldAutoRestoreOnBoot(app))
    }

    @Test
    fun codeTypedIntoThePairingNotificationPairs() {
        val service = Robolectric.buildService(WirelessPairingService::class.java).create().get()
        // Builds the pairing alert for the daemon's pairing port; its single action takes the code
        // as a reply.
        val alert = WirelessPairingService.`_access$createAlertNotification`(service, "", "127.0.0.1", adbd.startPairing("482916"))
        val reply = alert.actions.single()
        // The code is typed with a space, so the service must accept 482 916 as 482916.
        val typed = Intent().also {
            RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "482 916") })
        }
        // Sending the reply's PendingIntent only queues a service start; the test passes that
        // started intent to onStartCommand itself.
        reply.actionIntent.send(app, 0, typed)
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        assertEquals(PairingState.Success, awaitPairing())
    }

    @Test
    fun wrongPairingCodeIsRefused() {
        assertEquals(PairingState.Error("配对失败，请检查配对码是否正确"), pair("111111"))
    }

    @Test
    fun unpairedConnectionAsksForPairing() {
        WirelessDebuggingManager.setCustomPort(app, adbd.port())
        WirelessDebuggingManager.startActivation(app)

        // Connecting without pairing ends in this error and sets the pairing-required flag.
        val state = awaitState(ConnectionState.Error::class.java) { WirelessDebuggingManager.connectionState.value }
        assertEquals(ConnectionState.Error("需要先配对设备，请点击「配对设备」按钮"), state)
        assertTrue(WirelessDebuggingManager.isPairingRequired())
    }

    @Test
    fun refusedCustomPortFallsBackToDiscovery() {
        // Binding port 0 and closing the socket at once gives a free port that nothing listens on,
        // so the connection is refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        WirelessDebuggingManager.setCustomPort(app, closedPort)
        WirelessDebuggingManager.startActivation(app)

        // The refusal is no pairing error: system wireless debugging is switched on and the search goes on.
        awaitState(java.lang.Boolean::class.java) { WirelessDebuggingManager.isWirelessDebuggingEnabled(app).takeIf { it } }
        // The wait above maps false to null with takeIf, so its Boolean class check keeps polling
        // until system wireless debugging has been switched on.
        assertTrue(WirelessDebuggingManager.isWirelessDebuggingEnabled(app))
        // The manager is still searching: the state stays Connecting and no pairing is asked for.
        assertEquals(ConnectionState.Connecting, WirelessDebuggingManager.connectionState.value)
        assertEquals(false, WirelessDebuggingManager.isPairingRequired())
    }

    @Test
    fun portPreservationMovesAdbdToTheCustomPortAndSignsInThere() {
        connectPaired()

        // The same free-port trick gives a port for adbd to move to.
        val fixedPort = java.net.ServerSocket(0).use { it.localPort }
        WirelessDebuggingManager.setCustomPort(app, fixedPort)
        WirelessDebuggingManager.setPortPreservationEnabled(app, true)

        // takeIf leaves null until activePort equals the new port, so the Integer class check
        // waits for the move.
        awaitState(Integer::class.java) { WirelessDebuggingManager.activePort.takeIf { it == fixedPort } }
        assertEquals(fixedPort, WirelessDebuggingManager.activePort)
        // A command run over the moved connection proves the manager signed in again on the fixed
        // port.
        assertEquals("fixed port\n" to 0, WirelessDebuggingManager.executeCommand("echo fixed port"))
    }

    @Test
    fun wirelessDebugPageStartsTheServiceFromItsRow() {
        assertEquals(PairingState.Success, pair("482916"))
        WirelessDebuggingManager.setCustomPort(app, adbd.port())
        // A bare ComponentActivity hosts the page on its own, without MainActivity or its entry
        // gate.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WirelessDebugPage(onBackClick = {}) }
        // The page's content enters once its effect has marked it shown
        settle()
        assertTrue("无线调试激活" in screenTexts(activity))

        // The device is already paired and the custom port is set, so the row's click alone must
        // reach Connected.
        clickText(activity, "启动服务")
        val state = awaitState(ConnectionState.Connected::class.java) { WirelessDebuggingManager.connectionState.value }
        assertEquals(ConnectionState.Connected, state)
    }

    @Test
    fun pairingErrorOnThePageOffersANewSearch() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WirelessDebugPage(onBackClick = {}) }
        settle()
        pair("111111")
        settle()
        val shown = screenTexts(activity)
        // After a failed pairing the page shows the error together with the 重新搜索 action.
        assertTrue("配对失败，请检查配对码是否正确" in shown && "重新搜索" in shown)
    }

    @Test
    fun wirelessDebugPageRechecksTheConnectionWhenItResumes() {
        connectPaired()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { WirelessDebugPage(onBackClick = {}) }
        shadowOf(Looper.getMainLooper()).idle()

        // Closing the daemon cuts the connection; the pause and resume that follow make the page
        // check again, and that check must see Disconnected.
        adbd.close()
        controller.pause().resume()
        val state = awaitState(ConnectionState.Disconnected::class.java) { WirelessDebuggingManager.connectionState.value }
        assertEquals(ConnectionState.Disconnected, state)
        // Runs the main-thread dispatch of the state change before teardown resets the looper.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
