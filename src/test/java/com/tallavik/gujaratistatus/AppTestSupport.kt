package com.tallavik.gujaratistatus

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import statusserver.StatusServer

/** Runs the main looper until the condition holds: the app's replies come from the server's threads. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** Starts the status server stand-in for one test class; stop it in @AfterClass. */
fun startServer(): StatusServer = StatusServer.start()
