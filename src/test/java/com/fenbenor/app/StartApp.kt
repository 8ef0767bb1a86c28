package com.fenbenor.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric creates the application, then MainActivity; the screen
 * settles and its texts are printed. Not a test (Surefire skips the name unless asked for it).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Started as the release build it is, so the entry gate sees it as a fresh, untrusted install
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        println("---- 玄戒工具箱: texts on screen ----")
        screenTexts(activity).forEach(::println)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? unnamed.WineDialog)?.let { println("---- dialog over it: ${it.messageView.text}") }
    }
}
