/*
 * Checks that FileManagerUtils.openFolder turns a path under external storage into a document URI
 * of the external-storage provider and starts a viewer with it. The test registers a single
 * activity with an ACTION_VIEW filter for resource/folder so that the intent resolves, then reads
 * the data of the next started activity.
 */
package com.fenbenor.app.utils

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.provider.DocumentsContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileManagerUtilsTest {
    @Test
    fun aFolderGoesToTheFileManagerAsAStorageDocument() {
        val context = RuntimeEnvironment.getApplication()
        // A file manager that opens folders
        val browser = ComponentName("com.example.files", "com.example.files.Browse")
        // Without this registered activity and its filter, nothing would resolve the folder
        // intent.
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("resource/folder")
        })
        // The folder lies under the external storage root, so the expected document id is primary:
        // followed by the relative path, with the non-ASCII folder name left as it is.
        val folder = File(Environment.getExternalStorageDirectory(), "Download/导出").apply { mkdirs() }

        FileManagerUtils.INSTANCE.openFolder(context, folder.path)

        assertEquals(
            DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download/导出"),
            shadowOf(context).nextStartedActivity.data
        )
    }
}
