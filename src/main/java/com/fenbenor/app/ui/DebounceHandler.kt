package com.fenbenor.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.setBatteryLevelEffect

/**
 * Sends the battery wizard's level to the phone (`dumpsys battery set level`) after the slider has
 * rested for half a second; a newer drag cancels the job that runs this.
 */
class DebounceHandler(private val context: Context, private val chargeLevel: MutableState<Int>) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun handle(level: Int) = setBatteryLevelEffect(chargeLevel, context)
}
