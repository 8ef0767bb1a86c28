package com.fenbenor.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric creates the application, then MainActivity; the screen
 * settles and its texts are printed. Not a test (Surefire skips the name unless asked for it).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = startMainActivity()
        println("---- 玄戒工具箱: texts on screen ----")
        screenTexts(activity).forEach(::println)
    }
}
