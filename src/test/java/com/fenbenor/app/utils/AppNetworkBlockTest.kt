/*
 * Exercises the per-app network-block page against the simulated phone shell. Each test installs
 * packages, starts the shell channel or leaves it off, runs selectAndSwitchOn, and then checks
 * four things: the switch state, the selected set, the packages the device reports as disabled,
 * and any toast. The three MutableState fields play the part of the UI's state and are passed to
 * every page function. JUnit builds a new instance for each test, so each test starts with the
 * switch off and nothing selected.
 */
package com.fenbenor.app.utils

import android.Manifest
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.fenbenor.app.StandInTest
import com.fenbenor.app.install
import com.fenbenor.app.startShizuku
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import stubs.PhoneShell
import unnamed.AppNetworkBlockToggleCoroutine
import unnamed.initNetworkBlock
import unnamed.loadAppNetworkPage

@RunWith(RobolectricTestRunner::class)
class AppNetworkBlockTest : StandInTest() {
    private val loading = mutableStateOf(false)
    private val enabled = mutableStateOf(false)
    private val selected = mutableStateOf<Set<String>>(emptySet())

    // The page's per-app toggle, then its block switch.
    @Suppress("UNCHECKED_CAST")
    private fun selectAndSwitchOn(packageName: String) = runBlocking {
        val app = AppNetworkBlockManager.loadApps(context).single { it.packageName == packageName }
        initNetworkBlock(context, loading, app, true, selected, enabled)
        // The trailing () invokes the coroutine object itself, and runBlocking keeps the test
        // waiting until it finishes.
        AppNetworkBlockToggleCoroutine(1, true, context, loading, enabled, selected as MutableState<Any>)()
    }

    @Test
    fun blockingAnAppSendsTheCommandAndListsItAsBlocked() {
        install("com.example.browser", Manifest.permission.INTERNET)
        install("com.example.offline")
        startShizuku(server)

        selectAndSwitchOn("com.example.browser")

        assertTrue(enabled.value)
        assertEquals(setOf("com.example.browser"), PhoneShell.device(context).networkingDisabled)
        // Switching on is also expected to leave this global setting at 1, read back through the
        // same content resolver.
        assertEquals(1, Settings.Global.getInt(context.contentResolver, "vpn_connection_chain"))
        val listed = mutableStateOf<List<Any>>(emptyList())
        // The page is reloaded into a fresh list. Only the blocked browser is expected there, not
        // the installed offline package, and it must come back marked as selected.
        runBlocking { loadAppNetworkPage(loading, listed, context, selected, enabled) }
        val app = listed.value.single() as NetworkBlockedApp
        assertEquals("com.example.browser", app.packageName)
        assertTrue(app.isSelected)
    }

    @Test
    fun afterARebootThePageReadsTheSwitchAsOffEvenOnceUptimePassesTheStoredOne() {
        Settings.Global.putInt(context.contentResolver, Settings.Global.BOOT_COUNT, 1)
        install("com.example.browser", Manifest.permission.INTERNET)
        startShizuku(server)
        selectAndSwitchOn("com.example.browser")
        assertTrue(enabled.value)

        // Raising the boot count and then moving the clock an hour forward puts uptime past
        // whatever was stored at switch-on. The assertions therefore require the page to notice
        // the new boot, not only compare uptimes, and to clear the active packages.
        Settings.Global.putInt(context.contentResolver, Settings.Global.BOOT_COUNT, 2)
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        runBlocking { loadAppNetworkPage(loading, mutableStateOf(emptyList()), context, selected, enabled) }

        assertFalse(enabled.value)
        assertTrue(AppNetworkBlockManager.getActivePackages(context).isEmpty())
    }

    @Test
    fun withoutAShellChannelTheSwitchStaysOffAndSaysSo() {
        install("com.example.browser", Manifest.permission.INTERNET)

        // startShizuku is not called here, so there is no shell channel for the command.
        selectAndSwitchOn("com.example.browser")

        assertFalse(enabled.value)
        // The selection survives the failure even though the switch stays off and the device
        // disables nothing.
        assertEquals(setOf("com.example.browser"), selected.value)
        assertTrue(PhoneShell.device(context).networkingDisabled.isEmpty())
        assertEquals("禁止软件联网设置失败", ShadowToast.getTextOfLatestToast())
    }
}
