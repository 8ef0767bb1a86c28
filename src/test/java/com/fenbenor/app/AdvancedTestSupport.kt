package com.fenbenor.app

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenbenor.app.common.PreferencesManager
import com.fenbenor.app.shizuku.ShizukuHelper
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ShizukuStandIn

/** Shizuku started and granted, as the Advanced tab finds it when the activation path is ready. */
fun startShizuku(server: ShizukuStandIn) {
    ShizukuHelper.initialize()
    server.start()
    idle()
    ShizukuHelper.requestPermission()
    idle()
    assertTrue(ShizukuHelper.isReady().value)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds: the jobs hop between the IO threads and the main thread. */
fun await(done: () -> Boolean) = awaitMain(15_000, done)

fun install(packageName: String, vararg permissions: String) =
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        requestedPermissions = arrayOf(*permissions)
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
    })

/** MainActivity on its Advanced tab; test code has passed the beta gate after start. */
fun openAdvancedTab(): MainActivity {
    PreferencesManager.INSTANCE.setBetaVerified(RuntimeEnvironment.getApplication(), true)
    return startMainActivity().also { clickText(it, "高级"); openTabs += it }
}

private val openTabs = mutableListOf<MainActivity>()

private fun composeViews(view: View): List<AbstractComposeView> = when (view) {
    is AbstractComposeView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** The switch of the tab's row titled [title]: the first toggleable node drawn after the title. */
fun switchOf(activity: Activity, title: String): SemanticsNode {
    val nodes = semanticsNodes(activity)
    val at = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
    return nodes.drop(at).first { SemanticsProperties.ToggleableState in it.config }
}

fun toggle(activity: Activity, title: String) {
    switchOf(activity, title).config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** A test on the Robolectric phone with a Shizuku server that each test may start. */
abstract class StandInTest {
    protected val context = RuntimeEnvironment.getApplication()
    protected val resolver = context.contentResolver
    protected val server = ShizukuStandIn(context)

    @After
    fun stopShizuku() {
        server.stop()
        ShizukuHelper.destroy()
        // An open tab's composition ends and its last frame runs before the looper is reset, as does Compose's
        // pending apply notification: a message the reset drops leaves later tests without frames or recomposition
        openTabs.onEach { tab -> composeViews(tab.window.decorView).forEach { it.disposeComposition() } }.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
