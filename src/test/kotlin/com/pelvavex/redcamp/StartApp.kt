/*
 * Starts the local API, IM and conference servers and launches the manifest's launcher activity.
 * It then runs the main looper for about two seconds so that the screen's requests get answered,
 * and prints the activity, its shown texts and any dialog on top with that dialog's texts. The
 * @After method calls AppRun.stop, so every screen and the IM login are ended after the print.
 */
package com.pelvavex.redcamp

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README, "Start the app"), not a test (surefire's name patterns leave it out):
 *
 *     mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * starts the API, IM and conference stand-ins in this process, launches the manifest's launcher activity through
 * App, walks nothing, lets the screen load, and prints the activity's name, the dialog over it if
 * one shows, and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @After
    fun end() = AppRun.stop()

    @Test
    fun start() {
        AppRun.start()
        // Started after AppRun.start and before launch, so the launched screen can reach it.
        stubs.conference.ConferenceServer.start()
        val activity = AppRun.launch()
        // the screen's requests to the stand-ins
        val settle = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < settle) {
            AppRun.idle()
            Thread.sleep(50)
        }
        println("activity: ${activity.javaClass.name}")
        AppRun.texts(activity).forEach { println("  $it") }
        // Printed only when a dialog is showing.
        AppRun.dialog()?.let { dialog ->
            println("dialog: ${dialog.javaClass.name}")
            AppRun.texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
    }
}
