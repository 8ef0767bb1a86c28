/*
 * Tests exporting installed apps' APKs into MediaStore Downloads. install registers a package
 * whose base is the first temp file and whose splits are the rest, and returns an InstalledApp for
 * it. exported reads back the bytes of the Downloads entry whose display name starts with the
 * given name. The page test selects two apps in ApkExtractorPage and reads the result dialog: a
 * single-file app is saved as .apk and a split app as a zip .apks. The batch test checks that
 * failures write nothing.
 */
package com.fenbenor.app.ui.pages

import android.content.ContentUris
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.fenbenor.app.awaitMain
import com.fenbenor.app.clickText
import com.fenbenor.app.screenTexts
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.WineDialog

@RunWith(RobolectricTestRunner::class)
class ApkExporterTest {
    private val context = RuntimeEnvironment.getApplication()

    @get:Rule
    val tmp = TemporaryFolder()

    private fun install(packageName: String, label: String, versionName: String?, vararg apks: File): InstalledApp {
        val info = PackageInfo()
        info.packageName = packageName
        info.versionName = versionName
        info.applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
            sourceDir = apks[0].path
            // Null instead of an empty array when only a base APK is given.
            splitSourceDirs = apks.drop(1).map { it.path }.toTypedArray().takeIf { it.isNotEmpty() }
        }
        shadowOf(context.packageManager).installPackage(info)
        return InstalledApp(label, packageName, null, false)
    }

    private fun apk(name: String, text: String) = tmp.newFile(name).apply { writeText(text) }

    // MediaStore appends ".zip" to an .apks name, after the extension its MIME type gives.
    private fun exported(displayName: String): ByteArray {
        val resolver = context.contentResolver
        // Matches by prefix because the stored name may carry the extra .zip; only the first row
        // is read.
        resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_display_name LIKE ?", arrayOf("$displayName%"), null)!!.use {
            it.moveToFirst()
            val uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getLong(0))
            return resolver.openInputStream(uri)!!.use { input -> input.readBytes() }
        }
    }

    @Test
    fun exportingTwoAppsFromThePageWritesTheirApksAndReportsBothNames() {
        install("com.example.one", "One: App", "1.0", apk("one.apk", "one-base"))
        install("com.example.two", "Two", null, apk("two.apk", "two-base"), apk("split_config.en.apk", "two-split"))
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        page.setContent { ApkExtractorPage {} }
        awaitMain { "Two" in screenTexts(page) }
        // Selects both rows by label, then presses the export button.
        listOf("One: App", "Two", "提取").forEach { clickText(page, it) }
        awaitMain { (ShadowDialog.getLatestDialog() as? WineDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as WineDialog

        assertEquals("提取成功", dialog.titleView.text.toString())
        // Names take the form label_version_package: the ':' in "One: App" becomes '_', a null
        // version shows as 未知版本, and the split app gets .apks.
        val names = listOf("One_ App_1.0_com.example.one.apk", "Two_未知版本_com.example.two.apks")
        assertTrue(dialog.messageView.text.startsWith("已保存为：\n" + names.joinToString("\n")))
        // The names the page reports must equal ApkExportNaming.baseName plus the extension.
        assertEquals(
            listOf(
                ApkExportNaming.INSTANCE.baseName("One: App", "1.0", "com.example.one") + ".apk",
                ApkExportNaming.INSTANCE.baseName("Two", null, "com.example.two") + ".apks",
            ),
            names,
        )
        assertEquals("one-base", String(exported(names[0])))
        // The .apks archive holds the base as base.apk and then each split under its own file
        // name, in that order.
        val entries = ZipInputStream(exported(names[1]).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.map { it.name to String(zip.readBytes()) }.toList()
        }
        assertEquals(listOf("base.apk" to "two-base", "split_config.en.apk" to "two-split"), entries)
    }

    @Test
    fun missingPackageOrUnreadableSplitFailsWithoutWritingAFile() = runBlocking {
        val gone = InstalledApp("Gone", "com.example.gone", null, false)
        // The second path does not exist, so reading the split fails.
        val broken = install("com.example.broken", "Broken", "1", apk("b.apk", "b"), File(tmp.root, "missing.apk"))

        val result = extractApkAppsBatch(context, listOf(gone, broken))

        assertEquals(0, result.successCount)
        // There is one message per input, in input order: the uninstalled package first, then the
        // unreadable split.
        assertEquals(listOf("应用已卸载或正在更新", "系统限制，无法读取安装包"), result.items.map { it.message })
        // Downloads is empty, so neither failure left a partial file.
        context.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf("_id"), null, null, null)!!.use {
            assertEquals(0, it.count)
        }
    }
}
