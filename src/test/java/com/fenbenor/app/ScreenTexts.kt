package com.fenbenor.app

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts MainActivity under the running application and lets the screen settle. */
fun startMainActivity(): MainActivity {
    // Runs as a debug build: a build made here can't carry the release signature that the entry gate trusts.
    RuntimeEnvironment.getApplication().applicationInfo.flags = RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    return activity
}

/** Runs the main looper (and with it Compose's frames) for two seconds of clock time. */
fun settle() {
    sendSnapshotChanges()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

private fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

fun semanticsNodes(activity: Activity) = semanticsNodes(activity.window)

/** Every node of the window's merged Compose semantics tree, in drawing order (a Compose dialog has its own window). */
fun semanticsNodes(window: Window): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    val root = composeRoot(window.decorView)!!
    // Robolectric draws no frames, and Compose lays out changed content when it draws: lay it out here
    repeat(2) { root.measureAndLayoutForTest(); shadowOf(Looper.getMainLooper()).idle() }
    walk(root.semanticsOwner.rootSemanticsNode)
    return nodes
}

/** The texts the screen shows, in drawing order. */
fun screenTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}

fun clickText(activity: Activity, text: String) = clickText(activity.window, text)

/** Clicks the node that shows [text] and can be clicked, then lets the screen settle. */
fun clickText(window: Window, text: String) {
    val node = semanticsNodes(window).first { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}
