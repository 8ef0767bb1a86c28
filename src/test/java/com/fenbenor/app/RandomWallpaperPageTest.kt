/*
 * Walks from the tools tab to the random wallpaper page and presses its button twice: first with
 * no images, then after two one-colour PNGs are inserted into the media store. Setup marks the
 * beta check passed, adds an external storage directory and allows all-files access through app
 * ops, so the page can look for images. The wallpaper that gets set is decoded from the wallpaper
 * manager and matched by its pixel colour to a file name, which the success dialog must name.
 */
package com.fenbenor.app

import android.app.AppOpsManager
import android.app.WallpaperManager
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import com.fenbenor.app.common.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import unnamed.WineDialog

@RunWith(RobolectricTestRunner::class)
class RandomWallpaperPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun verifiedWithAllFilesAccess() {
        PreferencesManager.INSTANCE.setBetaVerified(app, true)
        ShadowEnvironment.addExternalDir("sdcard")
        // Allowing MANAGE_EXTERNAL_STORAGE for this uid and package stands for the all-files
        // access the page needs.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    private fun addImage(name: String, color: Int) {
        // The display name is the text the success dialog repeats; the MIME type marks the row as
        // a PNG image.
        val values = ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, name); put(MediaStore.Images.Media.MIME_TYPE, "image/png") }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // A 4×4 bitmap filled with a single colour, so any pixel, such as (1, 1), identifies which
        // image became the wallpaper.
        app.contentResolver.openOutputStream(uri)!!.use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Set only when a test opens the page, so the after-method presses back only in that case.
     */
    private var page: MainActivity? = null

    @After
    fun backToTheToolsTab() {
        // Back from 随机壁纸 and 壁纸管理: a run left on a sub-page upsets the main screen of later tests.
        repeat(2) { page?.onBackPressedDispatcher?.onBackPressed(); settle() }
    }

    // Runs the page's action and gives the result dialog it shows.
    private fun setRandomWallpaper(activity: MainActivity): WineDialog {
        // The previous dialog is remembered so the wait ends only on a new one; otherwise the
        // first result dialog would satisfy the second wait at once.
        val before = ShadowDialog.getLatestDialog()
        clickText(activity, "设置随机壁纸")
        // awaitMain keeps running the looper while the page's work goes on elsewhere, until a new
        // WineDialog is showing.
        awaitMain { ShadowDialog.getLatestDialog().let { it != before && it is WineDialog && it.isShowing } }
        return ShadowDialog.getLatestDialog() as WineDialog
    }

    @Test
    fun setsOneOfThePhonesImagesAsTheWallpaperOrSaysThereIsNone() {
        // 工具 → 壁纸管理 → 随机壁纸
        val activity = startMainActivity().also { page = it }
        clickText(activity, "壁纸管理")
        clickText(activity, "随机壁纸")
        val none = setRandomWallpaper(activity)
        // In this result dialog, messageView holds the short outcome and titleView the full
        // sentence.
        assertEquals("设置失败", none.messageView.text.toString())
        assertEquals("手机里没有图片。", none.titleView.text.toString())
        none.dismiss()

        addImage("red.png", Color.RED)
        addImage("blue.png", Color.BLUE)
        val dialog = setRandomWallpaper(activity)
        // The second press must actually have written a system wallpaper; it is decoded back from
        // the wallpaper file.
        val wallpaper = WallpaperManager.getInstance(app).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)!!
            .use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
        // Maps the pixel colour back to a file name; null means the wallpaper is neither of the
        // two images.
        val set = mapOf(Color.RED to "red.png", Color.BLUE to "blue.png")[wallpaper.getPixel(1, 1)]
        assertTrue(set != null)
        assertEquals("设置成功", dialog.messageView.text.toString())
        assertEquals("已将 $set 设为壁纸。", dialog.titleView.text.toString())
    }
}
