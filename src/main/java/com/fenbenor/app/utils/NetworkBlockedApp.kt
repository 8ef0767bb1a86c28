/*
 * One row of the list built by loadApps; isSelected reflects the stored selection.
 */
package com.fenbenor.app.utils

import android.graphics.drawable.Drawable

data class NetworkBlockedApp(
    val name: String,
    val packageName: String,
    val icon: Drawable?,
    val isSystemApp: Boolean,
    val installTime: Long,
    val isSelected: Boolean,
)
