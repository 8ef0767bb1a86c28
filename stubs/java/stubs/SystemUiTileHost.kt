/*
 * Stand-in for SystemUI's quick-settings panel, the host that binds an app's TileService. It binds
 * a tile the way SystemUI does (its own IQSService binder and the tile's token as extras of the bind
 * intent) and hands back the tile's IQSTileService binder, over which the panel sends listening and
 * clicks. When the tile asks the panel to start an activity (startActivityAndCollapse with a
 * PendingIntent), the panel sends that PendingIntent and collapses.
 */
package stubs

import android.app.PendingIntent
import android.graphics.drawable.Icon
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.service.quicksettings.IQSService
import android.service.quicksettings.IQSTileService
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

class SystemUiTileHost : IQSService.Stub() {
    private val token = Binder()
    private val tile = Tile()
    var collapsed = false
        private set

    /** Binds [service] as the panel does and returns the binder the panel talks to. */
    fun bind(service: TileService): IQSTileService {
        val extras = Bundle()
        extras.putBinder(TileService.EXTRA_SERVICE, this)
        extras.putBinder(TileService.EXTRA_TOKEN, token)
        val intent = android.content.Intent(TileService.ACTION_QS_TILE).setClass(service, service.javaClass).putExtras(extras)
        return IQSTileService.Stub.asInterface(service.onBind(intent))
    }

    override fun getTile(token: IBinder?) = tile
    override fun updateQsTile(tile: Tile?, token: IBinder?) {}
    override fun updateStatusIcon(token: IBinder?, icon: Icon?, contentDescription: String?) {}
    override fun onShowDialog(token: IBinder?) {}
    override fun onStartActivity(token: IBinder?) {
        collapsed = true
    }

    override fun startActivity(token: IBinder?, pendingIntent: PendingIntent) {
        pendingIntent.send()
        collapsed = true
    }

    override fun isLocked() = false
    override fun isSecure() = false
    override fun startUnlockAndRun(token: IBinder?) {}
    override fun onDialogHidden(token: IBinder?) {}
    override fun onStartSuccessful(token: IBinder?) {}
}
