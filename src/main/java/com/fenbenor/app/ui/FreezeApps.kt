package com.fenbenor.app.ui

import android.content.Context
import com.fenbenor.app.ShizukuUtils

/** 暂停应用: suspends each chosen app (`pm suspend`); ShizukuUtils refuses to suspend this app itself. */
fun suspendSelectedApps(apps: List<AppInfo>) = apps.forEach { ShizukuUtils.suspendApp(it.packageName) }

/** 恢复选中: lifts the suspension of each chosen app (`pm unsuspend`). */
fun unsuspendSelectedApps(apps: List<AppInfo>) = apps.forEach { ShizukuUtils.unsuspendApp(it.packageName) }

/** The freeze dialog's list: every installed app with its suspended state. */
suspend fun loadApps(context: Context): List<AppInfo> = loadAllApps(context)
