/*
 * Tests the Quick Settings tiles with ShizukuStandIn serving Shizuku in-process and
 * SystemUiTileHost binding each tile and sending it events. Each tile is created with Robolectric
 * and receives its events through the host's binder. send waits until the tile's service scope has
 * no child jobs, and only then do the assertions read the tile state and Settings. Shizuku is
 * initialised, its server started and permission requested in that order, and teardown stops the
 * server and destroys ShizukuHelper.
 */
package com.fenbenor.app.service

import android.provider.Settings
import android.service.quicksettings.IQSTileService
import android.service.quicksettings.Tile
import com.fenbenor.app.awaitMain
import com.fenbenor.app.shizuku.ShizukuHelper
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ShizukuStandIn
import stubs.SystemUiTileHost

@RunWith(RobolectricTestRunner::class)
class TileServicesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resolver = context.contentResolver
    private val server = ShizukuStandIn(context)
    private val host = SystemUiTileHost()

    @After
    fun stopShizuku() {
        server.stop()
        ShizukuHelper.destroy()
        // Compose's pending apply notification must run before the looper is reset, or later tests never recompose
        com.fenbenor.app.idle()
    }

    private fun startShizuku() {
        ShizukuHelper.initialize()
        server.start()
        ShizukuHelper.requestPermission()
        // Only the toggling tests call this; the last test skips it, so its tiles have no command
        // path.
        awaitMain { ShizukuHelper.isReady().value }
    }

    /** Sends [event] to the tile over the panel's binder and waits until the tile's work is done. */
    private fun BaseTileService.send(event: IQSTileService.() -> Unit) {
        host.bind(this).event()
        // The tile's work counts as finished once serviceScope's job has no children left.
        awaitMain { serviceScope.coroutineContext.job.children.none() }
    }

    private fun <T : BaseTileService> tile(type: Class<T>) = Robolectric.buildService(type).create().get()

    @Test
    fun eachTileShowsItsSettingAndAClickTurnsItOff() {
        startShizuku()
        val tiles = listOf(
            Triple(SpeedModeTileService::class.java, "secure", "speed_mode_enable"),
            Triple(ReadingModeTileService::class.java, "secure", "accessibility_display_daltonizer_enabled"),
            Triple(TimeFloatingWindowTileService::class.java, "system", "miui_time_floating_window"),
            Triple(UltraDarkModeTileService::class.java, "secure", "reduce_bright_colors_activated"),
        )
        // Each setting starts at 1 so the tile reads as active; one click must then write 0 and
        // mark it inactive, and the class name labels any failure.
        for ((type, table, key) in tiles) {
            val get = { if (table == "system") Settings.System.getString(resolver, key) else Settings.Secure.getString(resolver, key) }
            if (table == "system") Settings.System.putString(resolver, key, "1") else Settings.Secure.putString(resolver, key, "1")
            val service = tile(type)
            service.send { onStartListening() }
            assertEquals(type.simpleName, Tile.STATE_ACTIVE, service.qsTile.state)
            service.send { onClick(null) }
            assertEquals(type.simpleName, "0", get())
            assertEquals(type.simpleName, Tile.STATE_INACTIVE, service.qsTile.state)
        }
        // After the loop, the system setting speed_mode also reads 0.
        assertEquals("0", Settings.System.getString(resolver, "speed_mode"))
    }

    @Test
    fun keepScreenOnSetsNeverTimeoutAndRestoresTheSavedTimeout() {
        startShizuku()
        // This is the saved timeout: the first click turns 60000 ms into Int.MAX_VALUE and the
        // second click restores 60000.
        Settings.System.putInt(resolver, "screen_off_timeout", 60000)
        val service = tile(KeepScreenOnTileService::class.java)
        service.send { onClick(null) }
        assertEquals(Int.MAX_VALUE, Settings.System.getInt(resolver, "screen_off_timeout"))
        assertEquals(Tile.STATE_ACTIVE, service.qsTile.state)
        service.send { onClick(null) }
        assertEquals(60000, Settings.System.getInt(resolver, "screen_off_timeout"))
        assertEquals(Tile.STATE_INACTIVE, service.qsTile.state)
    }

    @Test
    fun withoutACommandPathAClickOpensTheApp() {
        // Shizuku is not started here, so a click starts MainActivity and leaves the tile
        // inactive.
        for (type in listOf(KeepScreenOnTileService::class.java, SpeedModeTileService::class.java)) {
            val service = tile(type)
            service.send { onClick(null) }
            val started = shadowOf(context).nextStartedActivity
            assertEquals(type.simpleName, "com.fenbenor.app.MainActivity", started.component?.className)
            assertEquals(Tile.STATE_INACTIVE, service.qsTile.state)
        }
        // The host records that the panel collapsed, and speed_mode_enable was never written.
        assertTrue(host.collapsed)
        assertEquals(null, Settings.Secure.getString(resolver, "speed_mode_enable"))
    }
}
