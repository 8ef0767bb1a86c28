/*
 * Tests update checking against a local UpdateServer that serves version.json from a temp folder,
 * with the installed build at versionCode 1. serveVersion writes a version entry, starts the
 * server and saves its URL as the update config, and each test closes the server through use. The
 * tests cover the launch check in MainActivity's view model and the update prompt and history
 * dialogs. They also cover a forced check that finds no update for an equal code, an ignored
 * version that is not offered, and a network error once the server is closed.
 */
package com.fenbenor.app.ui.update

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenbenor.app.awaitMain
import com.fenbenor.app.common.UpdateCheckManager
import com.fenbenor.app.data.RepositoryFactory
import com.fenbenor.app.data.UpdateConfig
import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.domain.usecase.IgnoreVersionUseCase
import com.fenbenor.app.startMainActivity
import com.fenbenor.app.ui.showUpdateLogDialog
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.UpdateServer
import unnamed.WineDialog

/** The installed build is versionCode 1; the stand-in server serves version.json from a folder. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    private fun serveVersion(versionCode: Int): UpdateServer {
        // For versionCode 2 the file gives versionName 1.2.0; the raw string writes \\n into the
        // JSON, which parses to a backslash and an n, yet the dialogs show a real line break
        // there.
        folder.root.resolve("version.json").writeText(
            """{"versionName":"1.$versionCode.0","versionCode":$versionCode,""" +
                """"downloadUrl":"https://download.example/toolbox","updateLog":"修复通知隐藏\\n新增更新历史"}"""
        )
        val server = UpdateServer(folder.root.toPath(), 0)
        // The setting that points the update source at the stand-in
        RepositoryFactory.presentation(context).saveUpdateConfig(UpdateConfig(updateUrl = server.url("version.json")))
        return server
    }

    private fun viewModel() = ViewModelFactory(context).create(UpdateViewModel::class.java)

    /**
     * Launches onEvent in the view model's scope and appends each event to the returned list,
     * which the tests poll.
     */
    private fun eventsOf(viewModel: UpdateViewModel): List<UpdateEvent> {
        val events = mutableListOf<UpdateEvent>()
        viewModel.viewModelScope.launch { viewModel.onEvent { events += it } }
        return events
    }

    @Test
    fun launchCheckFindsNewerVersion() = serveVersion(2).use {
        val activity = startMainActivity()
        // The main screen's view model: its launch check ran when the screen was composed.
        val viewModel = ViewModelProvider(activity, ViewModelFactory(activity))[UpdateViewModel::class.java]
        // Waits until the launch check's result reaches uiState.
        awaitMain { viewModel.uiState.value.hasUpdate }
        assertEquals("1.2.0", viewModel.uiState.value.updateInfo!!.versionName)
    }

    @Test
    fun localCheckShowsUpdatePromptWithItsLog() = serveVersion(2).use {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // On a plain Activity, this check shows its prompt as a WineDialog.
        UpdateCheckManager(activity, RepositoryFactory.presentation(activity)).checkUpdateIfNeeded(true)
        awaitMain { ShadowDialog.getLatestDialog() is WineDialog }
        val dialog = ShadowDialog.getLatestDialog() as WineDialog
        assertEquals("🎉 玄戒工具箱 1.2.0 来啦！", dialog.messageView.text.toString())
        // Searches every TextView in the dialog's window for the log text with its line break.
        assertTrue(textsIn(dialog.window!!.decorView).contains("修复通知隐藏\n新增更新历史"))
    }

    @Test
    fun updateHistoryDialogShowsTheServedLog() = serveVersion(2).use {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        showUpdateLogDialog(activity)
        val dialog = ShadowDialog.getLatestDialog() as WineDialog
        awaitMain { textsIn(dialog.window!!.decorView).contains("v1.2.0\n修复通知隐藏\n新增更新历史") }
    }

    /**
     * Collects TextView texts depth-first; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun equalVersionGivesNoUpdate() = serveVersion(1).use {
        val viewModel = viewModel()
        val events = eventsOf(viewModel)
        viewModel.forceCheckUpdate()
        awaitMain { events.isNotEmpty() }
        // The served code 1 equals the installed code, so the only event is NoUpdateAvailable.
        assertEquals(listOf(UpdateEvent.NoUpdateAvailable), events)
        assertFalse(viewModel.uiState.value.hasUpdate)
    }

    @Test
    fun ignoredVersionIsNotOfferedAgain() = serveVersion(2).use {
        // Marks 1.2.0 as ignored before the check, so the served version is fetched but not
        // offered.
        IgnoreVersionUseCase(RepositoryFactory.presentation(context)).invoke("1.2.0")
        val viewModel = viewModel()
        viewModel.checkUpdateOnLaunch(entryVerificationPending = false)
        awaitMain { viewModel.cachedUpdateInfo != null }
        // Runs pending main-thread work so that any uiState change from the cached info has landed
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.uiState.value.hasUpdate)
    }

    @Test
    fun unreachableServerGivesNetworkError() {
        // Closing the server at once leaves the saved URL pointing at a server that no longer
        // answers.
        serveVersion(2).close()
        val viewModel = viewModel()
        val events = eventsOf(viewModel)
        viewModel.forceCheckUpdate()
        awaitMain { events.isNotEmpty() }
        assertTrue(events.single() is UpdateEvent.NetworkError)
        // The error in uiState carries the same message as the event.
        assertEquals((events.single() as UpdateEvent.NetworkError).message, viewModel.uiState.value.error)
    }
}
