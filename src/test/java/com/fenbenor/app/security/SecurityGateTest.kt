/*
 * Checks SecurityGate's startup inspection: an install that AppIntegrityVerifier does not mark
 * trusted loses its beta verification, while a debuggable install keeps it.
 */
package com.fenbenor.app.security

import android.content.pm.ApplicationInfo
import com.fenbenor.app.common.PreferencesManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurityGateTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun untrustedReleaseInstallLosesItsBetaVerification() {
        // The Robolectric app is not trusted, and the first case relies on this.
        assertFalse(AppIntegrityVerifier.inspect(app).trusted)
        PreferencesManager.INSTANCE.setBetaVerified(app, true)
        SecurityGate.INSTANCE.inspectOnStartup(app)
        assertFalse(PreferencesManager.INSTANCE.isBetaVerified(app))
    }

    @Test
    fun debuggableInstallOnlyWarns() {
        // Marks the app debuggable; after inspection the stored verification is still true.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        PreferencesManager.INSTANCE.setBetaVerified(app, true)
        SecurityGate.INSTANCE.inspectOnStartup(app)
        assertTrue(PreferencesManager.INSTANCE.isBetaVerified(app))
    }
}
