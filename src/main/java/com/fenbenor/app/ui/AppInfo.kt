/*
 * Immutable app entry holding label, package, optional icon, and enabled, suspended and system
 * flags.
 */
package com.fenbenor.app.ui

import android.graphics.drawable.Drawable

data class AppInfo(
    val name: String,
    val packageName: String,
    val icon: Drawable?,
    val isEnabled: Boolean,
    val isSuspended: Boolean = false,
    val isSystemApp: Boolean = false
)
