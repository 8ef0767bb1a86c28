/*
 * Checks the app-list loaders against packages installed in Robolectric's package manager. install
 * registers a package with a label, optionally the system flag and optionally a launcher activity.
 * The tests then compare the launchable list, sorted by name, and the system, user and all lists,
 * which split on that flag.
 */
package com.fenbenor.app.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstalledAppsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pm = shadowOf(context.packageManager)

    private fun install(packageName: String, label: String, system: Boolean = false, launchable: Boolean = false) {
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                // Assigning flags replaces any others, so FLAG_SYSTEM is the only flag set.
                if (system) flags = ApplicationInfo.FLAG_SYSTEM
            }
        })
        if (launchable) {
            val main = ComponentName(packageName, "$packageName.Main")
            pm.addActivityIfNotPresent(main)
            // The MAIN and LAUNCHER filter is what the test expects to place an app in the
            // launchable list; com.example.service has none.
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Test
    fun appPickerListsOtherLaunchableAppsByName() = runBlocking {
        install("com.example.zeta", "zeta", launchable = true)
        install("com.example.alpha", "Alpha", launchable = true)
        install("com.example.service", "Background")

        val apps = loadLaunchableApps(context)

        // The order ignores case, so "Alpha" comes before "zeta", and Background, having no
        // launcher, is left out.
        assertEquals(listOf("Alpha", "zeta"), apps.map { it.name })
    }

    @Test
    fun userAndSystemListsSplitOnTheSystemFlag() = runBlocking {
        install("com.example.user", "User app")
        install("com.example.system", "System app", system = true)

        assertEquals(listOf("com.example.system"), loadSystemAppsOnly(context).map { it.packageName })
        // The user and all lists are filtered to com.example packages so that other installed
        // packages do not count; the system list is compared whole.
        assertEquals(listOf("com.example.user"), loadUserAppsOnly(context).map { it.packageName }.filter { it.startsWith("com.example") })
        assertEquals(listOf("com.example.user", "com.example.system"), loadAllApps(context).map { it.packageName }.filter { it.startsWith("com.example") })
    }
}
