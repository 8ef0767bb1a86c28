package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.fenbenor.app.ui.AppInfo
import com.fenbenor.app.ui.checkAppSuspendedState
import com.fenbenor.app.ui.isSystemPackage

/**
 * Turns an installed application into a list row, icon left for the row to load. Kind 0 is the
 * launchable-app picker, which has no use for the suspended state; 1 to 3 are the app lists.
 */
class AppInfoMapper(private val packageManager: PackageManager, private val kind: Int) : (ApplicationInfo) -> AppInfo {
    override fun invoke(info: ApplicationInfo): AppInfo {
        val name = runCatching { packageManager.getApplicationLabel(info).toString() }.getOrDefault(info.packageName)
        val suspended = kind != 0 && checkAppSuspendedState(info.packageName, packageManager)
        return AppInfo(name, info.packageName, null, info.enabled, suspended, isSystemPackage(info))
    }
}
