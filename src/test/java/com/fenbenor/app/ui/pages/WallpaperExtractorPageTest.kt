/*
 * Tests WallpaperExtractorPage hosted in a ComponentActivity. With all-files access allowed, the
 * page saves the system wallpaper as an image in MediaStore and reports its name in a WineDialog.
 * Without that access, a permission dialog opens the settings request, and cancelling it closes
 * the page. The save runs off the main thread, so waitFor alternates idling the main looper with
 * short sleeps. The page's close callback sets closed, and both tests check it.
 */
package com.fenbenor.app.ui.pages

import android.app.Activity
import android.app.AppOpsManager
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.children
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.IosButton
import unnamed.WineDialog

@RunWith(RobolectricTestRunner::class)
class WallpaperExtractorPageTest {
    private val context = RuntimeEnvironment.getApplication()
    private var closed = false

    @Before
    fun storage() {
        // Registers an external storage directory for the page to save under.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    private fun showPage(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WallpaperExtractorPage { closed = true } }
        return activity
    }

    // Runs frames on the main looper until the condition holds; the save runs on an IO thread.
    private fun waitFor(condition: () -> Boolean) {
        // The wait is bounded at 300 rounds, each 20 ms of looper time plus a 10 ms sleep, after
        // which the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun shownDialog(): WineDialog {
        waitFor { (ShadowDialog.getLatestDialog() as? WineDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as WineDialog
    }

    private fun WineDialog.click(text: String) {
        // Clicks the first IosButton with the label, then runs the main looper so the click's
        // effects land before the next assertion.
        buttonContainer.children.first { (it as IosButton).text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package; the two tests use
     * MODE_ALLOWED and MODE_IGNORED.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName, mode)

    @Test
    fun savesTheCurrentWallpaperAsAPngInPictures() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // An 8x8 all-red bitmap lets the test check the width and the single pixel at (3, 3).
        val wallpaper = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        WallpaperManager.getInstance(context).setBitmap(wallpaper, null, true, WallpaperManager.FLAG_SYSTEM)

        showPage()
        val dialog = shownDialog()

        assertEquals("提取成功", dialog.titleView.text.toString())
        assertTrue(dialog.messageView.text.startsWith("已保存为：\n当前壁纸_"))
        val saved = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_display_name LIKE ?", arrayOf("当前壁纸_%"), null,
        )!!.use {
            // One tap saves one file
            assertEquals(1, it.count)
            // Builds the content URI of the only matching row from its _id.
            it.moveToFirst(); MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(it.getString(0)).build()
        }
        val image = context.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(8, image.width)
        assertEquals(Color.RED, image.getPixel(3, 3))
        // Pressing the dialog's button runs the page's close callback.
        dialog.click("完成")
        assertTrue(closed)
    }

    @Test
    fun withoutAllFilesAccessTheRefusedRequestClosesThePage() {
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val activity = showPage()
        val dialog = shownDialog()
        assertEquals("需要存储权限", dialog.messageView.text.toString())

        dialog.click("去开启权限")
        // The button starts the all-files-access settings screen for a result; a canceled result
        // is then fed back to the page.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)

        waitFor { closed }
        // The refusal also shows a toast with the text asserted here.
        assertEquals("未开启所有文件访问权限", ShadowToast.getTextOfLatestToast())
    }
}
