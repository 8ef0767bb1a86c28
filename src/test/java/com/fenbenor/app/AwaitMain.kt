package com.fenbenor.app

import android.os.Looper
import org.robolectric.Shadows

/** Runs the main looper until the condition holds, while work on other threads goes on. */
fun awaitMain(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}
