package com.fenbenor.app

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import android.view.View
import android.view.ViewGroup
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
    restartComposeDispatch()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

/**
 * Compose's main dispatcher and its Choreographer outlive each test, and each posts to the main looper only while
 * it has nothing posted there. A message that a background thread posted after a test's last idle goes with the
 * looper's reset, and they would wait for it for good, with no frames or recomposition: it is posted again.
 */
private fun restartComposeDispatch() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = field(dispatcher, "dispatchCallback").get(dispatcher)
    val choreographer = dispatcher.choreographer
    val frameHandler = field(choreographer, "mHandler").get(choreographer)
    val queue = Looper.getMainLooper().queue
    val posted = generateSequence(field(queue, "mMessages").get(queue) as Message?) { field(it, "next").get(it) as Message? }.toList()
    if (field(dispatcher, "scheduledTrampolineDispatch").getBoolean(dispatcher) && posted.none { it.callback === callback }) {
        Handler(Looper.getMainLooper()).post(callback as Runnable)
    }
    if (field(choreographer, "mFrameScheduled").getBoolean(choreographer) && posted.none { it.target === frameHandler }) {
        field(choreographer, "mFrameScheduled").setBoolean(choreographer, false)
        choreographer.postFrameCallback { }
    }
}

private fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

/** Every node of the screen's merged Compose semantics tree, in drawing order. */
fun semanticsNodes(activity: Activity): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    val root = composeRoot(activity.window.decorView)!!
    // Robolectric draws no frames, and Compose lays out changed content when it draws: lay it out here
    repeat(2) { root.measureAndLayoutForTest(); shadowOf(Looper.getMainLooper()).idle() }
    walk(root.semanticsOwner.rootSemanticsNode)
    return nodes
}

/** The texts the screen shows, in drawing order. */
fun screenTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}

/** Clicks the node that shows [text] and can be clicked, then lets the screen settle. */
fun clickText(activity: Activity, text: String) {
    val node = semanticsNodes(activity).first { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}
