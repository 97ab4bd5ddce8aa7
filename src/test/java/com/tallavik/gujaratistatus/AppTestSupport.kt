/*
 * Robolectric test helpers: a polling wait on the main looper, a network switch, Snackbar lookups
 * in the activity's window, and a throwaway HTTP server that answers every call the same way on
 * the app's port.
 */
package com.tallavik.gujaratistatus

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.tallavik.gujaratistatus.utilis.Constant
import com.google.android.material.R as MaterialR
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

/** Runs the main looper until the condition holds: the app's replies come from the server's threads. */
fun waitFor(what: String, condition: () -> Boolean) {
    // A ten-second limit, checked after each poll, fails the test with the name of what it
    // awaited.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling first runs the work posted to the main thread before each check.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** Turns the device's network off, and back on with the network it had. */
@Suppress("DEPRECATION")
fun setOnline(online: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    // Only going offline saves the network, so calling setOnline(true) first would restore null
    // and stay offline.
    if (!online) savedNetwork = manager.activeNetworkInfo
    shadowOf(manager).setActiveNetworkInfo(if (online) savedNetwork else null)
}

private var savedNetwork: android.net.NetworkInfo? = null

/** The text of the Snackbar shown in the activity, or null. */
fun snackbarText(activity: Activity): String? =
    activity.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()

/** Taps the Snackbar's action. */
fun tapSnackbarAction(activity: Activity) {
    activity.window.decorView.findViewById<View>(MaterialR.id.snackbar_action).performClick()
}

/** Runs block while the app's server port answers every call with this HTTP status and body; the port must be free. */
fun <T> answering(code: Int, body: String, block: () -> T): T {
    // The port comes from BASE_URL on the loopback address, so the app's calls reach this server.
    val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), URI(Constant.BASE_URL).port), 0)
    http.createContext("/") { ex ->
        ex.requestBody.readBytes()
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
    http.start()
    try {
        return block()
    } finally {
        // Stopping in finally frees the port even when block throws.
        http.stop(0)
    }
}
