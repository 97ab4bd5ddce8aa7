package com.tallavik.gujaratistatus

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.R as MaterialR
import org.robolectric.Shadows.shadowOf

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

/** Turns the device's network off, and back on with the network it had. */
@Suppress("DEPRECATION")
fun setOnline(online: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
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
