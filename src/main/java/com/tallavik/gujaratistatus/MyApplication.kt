/*
 * Hilt-enabled application class that starts the Mobile Ads SDK once, when the process is created.
 */
package com.tallavik.gujaratistatus

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp

class MyApplication : Hilt_MyApplication() {
    override fun onCreate() {
        super.onCreate()

        // The completion callback is empty, so startup neither waits for nor checks the returned
        // status.
        MobileAds.initialize(this, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(initializationStatus: InitializationStatus) {}

        })
    }

}
