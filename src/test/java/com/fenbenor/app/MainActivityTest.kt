/*
 * Checks MainActivity's tabs and dialogs through the Compose semantics tree. Every test starts
 * with the beta check already marked passed, starts the activity, clicks nodes by their shown text
 * and reads the screen texts back. Dialogs are taken as the latest shown WineDialog and checked
 * through its views. The last test follows a switch from the preference it saves to the service
 * intent it sends, then runs that intent through LockScreenService against one shadow app task.
 */
package com.fenbenor.app

import android.app.ActivityManager
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenbenor.app.common.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun passEntryVerification() {
        // Stored before any test starts the activity, so each screen opens past the entry gate.
        PreferencesManager.INSTANCE.setBetaVerified(app, true)
    }

    @Test
    fun launchShowsTheToolsTabEntries() {
        val texts = screenTexts(startMainActivity())
        listOf("玄戒工具箱", "隐藏系统通知", "拨号暗码", "超级岛常驻", "提取软件安装包", "壁纸提取", "通知管理", "历史通知")
            .forEach { assertTrue("$it missing from $texts", it in texts) }
    }

    @Test
    fun authorTabShowsTheMinePage() {
        val activity = startMainActivity()
        // The Mine page text must be absent first, so finding it afterwards proves the tab click
        // switched pages.
        assertFalse("关于作者" in screenTexts(activity))
        clickText(activity, "我的")
        val texts = screenTexts(activity)
        assertTrue("$texts", "关于作者" in texts && "第三方开源许可" in texts)
    }

    @Test
    fun announcementCardOpensTheAnnouncement() {
        val activity = startMainActivity()
        clickText(activity, "应用公告")
        // The cast fails the test if the latest dialog is of some other kind.
        val dialog = ShadowDialog.getLatestDialog() as unnamed.WineDialog
        assertTrue(dialog.isShowing)
        assertEquals("应用公告", dialog.messageView.text.toString())
    }

    @Test
    fun aDismissedDialogCanBeShownAgain() {
        val activity = startMainActivity()
        clickText(activity, "应用公告")
        val dialog = ShadowDialog.getLatestDialog() as unnamed.WineDialog
        dialog.dismiss()
        // The same instance is shown again after dismiss, so dismissing must leave the dialog
        // reusable.
        dialog.show()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun privacyRowShowsTheBundledStatementInTheApp() {
        val activity = startMainActivity()
        clickText(activity, "我的")
        clickText(activity, "本地隐私声明")
        val dialog = ShadowDialog.getLatestDialog() as unnamed.WineDialog
        // The WebView is the first child of the dialog's progressIds container; its last loaded
        // URL must be the bundled asset page.
        val page = (dialog.binding.progressIds as ViewGroup).getChildAt(0) as WebView
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun licensesRowShowsTheBundledLicense() {
        val activity = startMainActivity()
        clickText(activity, "我的")
        clickText(activity, "第三方开源许可")
        assertTrue(screenTexts(activity).any { it.contains("Apache License") })
    }

    @Test
    fun hideFromRecentsSwitchSavesItAndHidesTheTasks() {
        val activity = startMainActivity()
        clickText(activity, "我的")
        // The switch sits beside its label in the same card.
        val label = semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "允许后台下载" } == true }
        // Among the label's siblings, the first node with a toggleable state is taken as the
        // switch.
        val switch = label.parent!!.children.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        // Settling lets the click's preference write and its service start run before the checks.
        settle()
        assertTrue(PreferencesManager.INSTANCE.isBackgroundHiddenEnabled(app))

        // The switch reaches the system through a service intent, taken here from the
        // started-service queue and checked by its action.
        val intent = shadowOf(app).nextStartedService
        assertEquals(LockScreenService.ACTION_UPDATE_HIDDEN_BACKGROUND_SETTING, intent.action)
        val task = ShadowAppTask.newInstance()
        // Gives the activity manager one app task, so the service has a task whose
        // excluded-from-recents flag the last line can check.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setAppTasks(listOf(task))
        Robolectric.buildService(LockScreenService::class.java, intent).create().startCommand(0, 1)
        assertTrue(shadowOf(task).isExcludedFromRecents)
    }
}
