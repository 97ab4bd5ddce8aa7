/*
 * Asks ConnectivityManager for the active network to report whether the device is online.
 */
package com.tallavik.gujaratistatus.utilis

import android.content.Context
import android.net.ConnectivityManager

object UtilisObject {
    /** True when the device has a connected network. */
    @Suppress("DEPRECATION")
    fun checkForInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which counts as offline.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
