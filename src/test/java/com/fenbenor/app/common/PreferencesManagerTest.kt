/*
 * Checks, under Robolectric, that PreferencesManager's background-hidden flag starts false, reads
 * back true once set, and is written as background_hidden_enabled in the advanced_settings shared
 * preferences.
 */
package com.fenbenor.app.common

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun backgroundHiddenSettingIsStoredAndReadBack() {
        // A fresh Robolectric app has empty preferences, so the flag reads false before any write.
        assertFalse(PreferencesManager.INSTANCE.isBackgroundHiddenEnabled(context))
        PreferencesManager.INSTANCE.setBackgroundHiddenEnabled(context, true)
        assertTrue(PreferencesManager.INSTANCE.isBackgroundHiddenEnabled(context))
        assertTrue(
            context.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                .getBoolean("background_hidden_enabled", false)
        )
    }
}
