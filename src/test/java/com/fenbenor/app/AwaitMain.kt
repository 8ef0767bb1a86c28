package com.fenbenor.app

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import org.robolectric.Shadows

/**
 * Sends the state changes made outside composition to Compose. Compose asks for this itself through
 * one message on the main looper and asks again only after it ran; when Robolectric's reset between
 * tests drops that message, later screens would never recompose.
 */
fun sendSnapshotChanges() = Snapshot.sendApplyNotifications()

/** Runs the main looper until the condition holds, while work on other threads goes on. */
fun awaitMain(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        sendSnapshotChanges()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}
