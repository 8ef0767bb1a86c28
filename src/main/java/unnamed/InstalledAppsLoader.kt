/*
 * Loads an installed-app list for the given context, choosing between user-only, system-only or
 * all apps from the variant number passed at construction.
 */
package unnamed

import android.content.Context
import com.fenbenor.app.ui.loadAllApps
import com.fenbenor.app.ui.loadSystemAppsOnly
import com.fenbenor.app.ui.loadUserAppsOnly
import kotlinx.coroutines.CoroutineScope

class InstalledAppsLoader(val variant: Int, val context: Context) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Variants 0 and 2 load user apps, variants 4 and 5 load all apps, and 1, 3 or any other
        // value load system apps.
        return when (variant) {
            0 -> loadUserApps()
            1 -> loadSystemApps()
            2 -> loadUserApps()
            3 -> loadSystemApps()
            4 -> loadAllApps()
            5 -> loadAllApps()
            else -> loadSystemApps()
        }
    }

    suspend fun loadUserApps(): Any? {
        return loadUserAppsOnly(context)
    }

    suspend fun loadSystemApps(): Any? {
        return loadSystemAppsOnly(context)
    }

    suspend fun loadAllApps(): Any? {
        return loadAllApps(context)
    }
}
