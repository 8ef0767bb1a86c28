/*
 * Toggles a feature from a tile service. Variant 0 checks Shizuku permission on the IO dispatcher
 * first. Without that permission it refreshes the tile state and opens the main app, and with it
 * it calls toggleFeature. Any other variant calls toggleFeatureImpl directly.
 */
package unnamed

import com.fenbenor.app.common.LogUtils
import com.fenbenor.app.service.BaseTileService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TileToggleCoroutine(
    val service: BaseTileService,
    val enabled: Boolean,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            toggleWithShizuku()
        } else {
            service.toggleFeatureImpl(enabled)
        }
    }

    private suspend fun toggleWithShizuku() {
        // The permission check runs off the calling dispatcher, and the tile and app calls that
        // follow resume on the original one.
        val shizukuAvailable = withContext(Dispatchers.IO) { service.checkShizukuPermission() }
        if (!shizukuAvailable) {
            LogUtils.w(service.getServiceTag(), "Shizuku不可用，跳转到应用主界面")
            service.updateTileState()
            service.openMainApp()
        } else {
            service.toggleFeature(enabled)
        }
    }
}
