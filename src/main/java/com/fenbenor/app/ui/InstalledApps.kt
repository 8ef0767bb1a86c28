package com.fenbenor.app.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ShizukuActionSuspendLambda

/** Name order, ignoring case. */
@JvmField
val BY_NAME: Comparator<AppInfo> = compareBy { it.name.lowercase() }

/** User apps first, then name order. */
@JvmField
val USER_APPS_FIRST: Comparator<AppInfo> = compareBy<AppInfo> { it.isSystemApp }.then(BY_NAME)

/** Apps that came with the system image, updated ones included. */
fun isSystemPackage(info: ApplicationInfo): Boolean =
    (info.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0

/** Whether the package is suspended; false when that cannot be read. */
fun checkAppSuspendedState(packageName: String, packageManager: PackageManager): Boolean =
    runCatching { packageManager.isPackageSuspended(packageName) }.getOrDefault(false)

// The list bodies are the branches of ShizukuActionSuspendLambda, run on the IO dispatcher.
@Suppress("UNCHECKED_CAST")
private suspend fun loadList(branch: Int, context: Context): List<AppInfo> =
    withContext(Dispatchers.IO, ShizukuActionSuspendLambda(branch, null, context) as suspend CoroutineScope.() -> Any?) as List<AppInfo>

/** Other apps that can be launched, for the live text's click target. */
suspend fun loadLaunchableApps(context: Context): List<AppInfo> = loadList(4, context)

/** Every installed app with its icon and suspended state. */
suspend fun loadAllApps(context: Context): List<AppInfo> = loadList(6, context)

/** Every installed app, icons left to the rows. */
suspend fun loadAllAppsOptimized(context: Context): List<AppInfo> = loadList(7, context)

suspend fun loadSystemAppsOnly(context: Context): List<AppInfo> = loadList(8, context)

suspend fun loadUserAppsOnly(context: Context): List<AppInfo> = loadList(9, context)
