/*
 * Stores a per-app internet block list in shared preferences and applies it through ShizukuUtils.
 * The user's choice is kept in the selected set. setBlockEnabled turns on the connectivity chain,
 * blocks each chosen package and records only those that succeeded as the active set. isEnabled
 * checks whether the device has rebooted since the switch was turned on and, if so, clears the
 * switch and the active set, so anything that reads the active set sees it empty after a restart.
 * Once the active set becomes empty, the switch is turned off and the chain is disabled.
 */
package com.fenbenor.app.utils

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import android.provider.Settings
import androidx.core.content.edit
import com.fenbenor.app.ShizukuUtils
import com.fenbenor.app.common.LogUtils

/**
 * Keeps two package sets: "selected" is the user's choice, and "active" is the packages actually
 * blocked while the switch is on. The switch stores the uptime and boot count at which it was
 * turned on.
 */
object AppNetworkBlockManager {
    private const val PREFS_NAME = "app_network_block_prefs"
    private const val KEY_SELECTED_PACKAGES = "selected_packages"
    private const val KEY_ACTIVE_PACKAGES = "active_packages"
    private const val KEY_ENABLED = "enabled"
    private const val KEY_ENABLED_TIMESTAMP = "enabled_timestamp"
    private const val KEY_ENABLED_BOOT_COUNT = "enabled_boot_count"
    private const val KEY_SHOW_SYSTEM_APPS = "show_system_apps"

    /**
     * 获取已选包名
     */
    fun getSelectedPackages(context: Context): Set<String> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getStringSet(KEY_SELECTED_PACKAGES, emptySet()) ?: emptySet()
    }

    /**
     * 保存已选包名
     */
    fun saveSelectedPackages(context: Context, selectedPackages: Set<String>) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit { putStringSet(KEY_SELECTED_PACKAGES, selectedPackages) }
    }

    /**
     * 获取当前已生效的包名
     */
    fun getActivePackages(context: Context): Set<String> {
        // The reboot check runs first, so after a restart this returns an empty set and the stored
        // set has already been cleared.
        if (!isEnabled(context)) return emptySet()

        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getStringSet(KEY_ACTIVE_PACKAGES, emptySet()) ?: emptySet()
    }

    /**
     * 获取互联网断连链总开关
     */
    fun isEnabled(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val enabled = prefs.getBoolean(KEY_ENABLED, false)
        if (!enabled) return false

        // A timestamp later than the current uptime, or another boot count, means the device has
        // rebooted since enabling
        val timestamp = prefs.getLong(KEY_ENABLED_TIMESTAMP, -1L)
        // If no boot count was stored, the current count is used as the default, so only the
        // timestamp is checked.
        if (timestamp != -1L && SystemClock.elapsedRealtime() >= timestamp &&
            prefs.getInt(KEY_ENABLED_BOOT_COUNT, bootCount(context)) == bootCount(context)) return true

        // commit = true writes synchronously, so the reset is on disk before false is returned and
        // later reads see the cleared state.
        prefs.edit(commit = true) {
            putBoolean(KEY_ENABLED, false)
            putLong(KEY_ENABLED_TIMESTAMP, -1L)
            putStringSet(KEY_ACTIVE_PACKAGES, emptySet())
        }
        return false
    }

    /**
     * Returns -1 when the global setting is unavailable; the saved and current values would then
     * both be -1 and compare equal.
     */
    private fun bootCount(context: Context): Int =
        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, -1)

    /**
     * 是否显示系统软件
     */
    fun getShowSystemApps(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(KEY_SHOW_SYSTEM_APPS, false)
    }

    /**
     * 保存是否显示系统软件
     */
    fun saveShowSystemApps(context: Context, showSystemApps: Boolean) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit { putBoolean(KEY_SHOW_SYSTEM_APPS, showSystemApps) }
    }

    /**
     * 获取可用于设置互网络断连链的软件
     */
    fun loadApps(context: Context): List<NetworkBlockedApp> {
        // Results list selected apps first, then sort by lowercased label, for example a selected
        // "zeta" before an unselected "Alpha".
        val pm = context.packageManager
        val currentPackage = context.packageName
        val selectedPackages = getSelectedPackages(context)

        // Lists only enabled packages that request the INTERNET permission, excluding this app and
        // the Shizuku service; system apps are kept and flagged.
        return pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .mapNotNull { packageInfo ->
                val appInfo = packageInfo.applicationInfo ?: return@mapNotNull null
                val packageName = packageInfo.packageName

                if (packageName == currentPackage || packageName == "moe.shizuku.privileged.api") return@mapNotNull null
                if (!appInfo.enabled) return@mapNotNull null

                val permissions = packageInfo.requestedPermissions ?: return@mapNotNull null
                if (!permissions.contains(Manifest.permission.INTERNET)) return@mapNotNull null

                val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                // A label that fails to load falls back to the package name and a failing icon
                // becomes null, so one broken package does not drop the whole list.
                NetworkBlockedApp(
                    name = runCatching { appInfo.loadLabel(pm).toString() }.getOrDefault(packageName),
                    packageName = packageName,
                    icon = runCatching { appInfo.loadIcon(pm) }.getOrNull(),
                    isSystemApp = isSystemApp,
                    installTime = packageInfo.firstInstallTime,
                    isSelected = selectedPackages.contains(packageName)
                )
            }
            .sortedWith(compareByDescending<NetworkBlockedApp> { it.isSelected }.thenBy { it.name.lowercase() })
    }

    /**
     * 设置指定软件的互联网连接状态
     */
    suspend fun setAppSelected(context: Context, packageName: String, selected: Boolean): Boolean {
        val previousSelected = getSelectedPackages(context)
        val enabled = isEnabled(context)

        // With the switch off, only the stored selection changes; no network rule is touched and
        // the call always reports success.
        if (!enabled) {
            val nextSelected = if (selected) {
                previousSelected + packageName
            } else {
                previousSelected - packageName
            }
            saveSelectedPackages(context, nextSelected)
            return true
        }

        val isNetworkEnabled = !selected
        // While the switch is on, the network rule is applied first; if it fails, neither set is
        // changed and false is returned.
        val ok = ShizukuUtils.setPackageNetworkEnabled(packageName, isNetworkEnabled)
        if (!ok) {
            LogUtils.w(
                "AppNetworkBlockManager",
                "Set app selected failed: package=$packageName, selected=$selected"
            )
            return false
        }

        val nextSelected = if (selected) {
            previousSelected + packageName
        } else {
            previousSelected - packageName
        }
        saveSelectedPackages(context, nextSelected)

        // The active set follows the selection, so a package chosen while the switch is on is
        // blocked right away.
        val previousActive = getActivePackages(context)
        val nextActive = if (selected) {
            previousActive + packageName
        } else {
            previousActive - packageName
        }

        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit {
                putStringSet(KEY_ACTIVE_PACKAGES, nextActive)
            }

        // Unselecting the last active package turns the switch off and disables the connectivity
        // chain.
        if (nextActive.isEmpty()) {
            saveEnabled(context, false)
            ShizukuUtils.setConnectivityChainEnabled(false)
        }
        return true
    }

    /**
     * 保存互联网断开链总开关
     */
    fun saveEnabled(context: Context, enabled: Boolean) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean(KEY_ENABLED, enabled)
            // For example, enabling at uptime 3600000 ms stores that value; after a reboot uptime
            // restarts below it, or the boot count differs, and isEnabled resets everything.
            putLong(KEY_ENABLED_TIMESTAMP, if (enabled) SystemClock.elapsedRealtime() else -1L)
            // The boot count is written on disable as well, next to the -1 timestamp.
            putInt(KEY_ENABLED_BOOT_COUNT, bootCount(context))
        }
    }

    /**
     * 设置所有所选软件的互联网链接状态
     */
    suspend fun setBlockEnabled(context: Context, enabled: Boolean): AppNetworkBlockResult {
        // Enabling acts on the whole selection; disabling acts only on what was actually blocked,
        // which is empty if a reboot has reset the state.
        val target = if (enabled) getSelectedPackages(context) else getActivePackages(context)

        LogUtils.i(
            "AppNetworkBlockManager",
            "Set app network block: enabled=$enabled, targets=${target.size}"
        )

        // Nothing is selected, so an empty result is returned without touching the chain or the
        // switch.
        if (enabled && target.isEmpty()) {
            return AppNetworkBlockResult(emptySet(), emptySet())
        }

        if (enabled) {
            val chainReady = ShizukuUtils.setConnectivityChainEnabled(true)
            // If the chain cannot be enabled, every target is reported as failed and nothing is
            // stored.
            if (!chainReady) {
                return AppNetworkBlockResult(emptySet(), target)
            }
        }

        // Packages are changed one at a time and each call's result decides its group; for
        // example, 3 targets with 2 successes give 2 successful and 1 failed.
        val successfulPackages = target.filter { packageName ->
            val isNetworkEnabled = !enabled
            ShizukuUtils.setPackageNetworkEnabled(packageName, isNetworkEnabled)
        }.toSet()
        val failedPackages = target.toSet() - successfulPackages

        if (enabled) {
            // Only the successful packages become active, and the switch turns on only if at least
            // one succeeded.
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit {
                    putStringSet(KEY_ACTIVE_PACKAGES, successfulPackages)
                }
            saveEnabled(context, successfulPackages.isNotEmpty())
        } else {
            // Packages that failed to unblock stay active, so the switch stays on until a later
            // call clears them; once the set is empty, the switch and the chain are turned off.
            val nextActive = getActivePackages(context) - successfulPackages
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit {
                    putStringSet(KEY_ACTIVE_PACKAGES, nextActive)
                }
            if (nextActive.isEmpty()) {
                saveEnabled(context, false)
                ShizukuUtils.setConnectivityChainEnabled(false)
            }
        }

        LogUtils.i(
            "AppNetworkBlockManager",
            "Set app network block done: enabled=$enabled, success=${successfulPackages.size}, failed=${failedPackages.size}"
        )
        return AppNetworkBlockResult(successfulPackages, failedPackages)
    }
}
