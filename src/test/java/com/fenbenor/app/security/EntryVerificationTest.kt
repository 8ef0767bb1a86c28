/*
 * Checks the entry verification dialog that MainActivity shows when the app starts unverified. The
 * update config points at a local UpdateServer whose version.json holds no passphrase. The test
 * presses buttons by label in the dialog's button container, enters a code and checks it. It then
 * expects the network-failure toast, no beta verification, and the dialog still showing.
 */
package com.fenbenor.app.security

import android.os.Looper
import android.widget.TextView
import com.fenbenor.app.awaitMain
import com.fenbenor.app.common.PreferencesManager
import com.fenbenor.app.data.RepositoryFactory
import com.fenbenor.app.data.UpdateConfig
import com.fenbenor.app.startMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.UpdateServer
import unnamed.TouchDispatchLayout

@RunWith(RobolectricTestRunner::class)
class EntryVerificationTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun unverifiedStartAsksForThePassphraseAndRefusesACodeTheServerNeverGave() {
        // The stand-in update server's version.json carries no passphrase.
        folder.root.resolve("version.json").writeText("""{"versionName":"1.0.0","versionCode":1}""")
        // use closes the server when the block ends, after the dialog checks have run.
        UpdateServer(folder.root.toPath(), 0).use { server ->
            RepositoryFactory.presentation(app).saveUpdateConfig(UpdateConfig(updateUrl = server.url("version.json")))
            startMainActivity()
            val dialog = ShadowDialog.getLatestDialog() as TouchDispatchLayout
            assertTrue(dialog.isShowing)
            assertEquals("想跟你说句实话", dialog.titleView.text.toString())

            val buttons = dialog.buttonContainer
            // Clicks the first TextView child whose text equals the label; first throws if none
            // matches.
            fun press(text: String) = (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }.first { it.text == text }.performClick()
            // The passphrase is posted in the group: the first button opens the group link
            press("获取口令")
            assertEquals("https://group.example/invite/", shadowOf(app).nextStartedActivity.dataString)

            dialog.contentView.setText("123456")
            press("核对口令")
            // The check completes later on the main thread, so the test waits for the toast
            // instead of asserting at once.
            awaitMain { ShadowToast.getTextOfLatestToast() == "网络获取失败，请检查网络连接后重试" }
            assertFalse(PreferencesManager.INSTANCE.isBetaVerified(app))
            assertTrue(dialog.isShowing)
        }
        // Runs main-looper work still queued after the server has closed.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
