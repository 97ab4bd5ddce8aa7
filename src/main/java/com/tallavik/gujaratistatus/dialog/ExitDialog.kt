/*
 * Exit prompt dialog that inflates its layout when created and forwards each of its three taps
 * (rate now, no thanks, exit app) to an optional listener. The caller sets exitListener before the
 * buttons are tapped, and with no listener set a tap does nothing. The taps do not dismiss the
 * dialog themselves.
 */
package com.tallavik.gujaratistatus.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.tallavik.gujaratistatus.R

class ExitDialog(context: Context) : Dialog(context) {
    var exitListener: ExitListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exit)
        // A back press can still close the dialog without any listener being called.
        setCancelable(true)
        val rateNow: TextView = findViewById(R.id.txt_ratenow)
        val noThanks: TextView = findViewById(R.id.txt_nothanks)
        val exitApp: TextView = findViewById(R.id.txt_exitsapp)
        rateNow.setOnClickListener {
            if (exitListener != null) {
                exitListener!!.OnRateUsNowButtonClicked()
            }
        }
        noThanks.setOnClickListener {
            if (exitListener != null) {
                exitListener!!.OnCloseButtonClicked()
            }
        }
        exitApp.setOnClickListener {
            if (exitListener != null) {
                exitListener!!.OnExitAppButtonClicked()
            }
        }
    }

    interface ExitListener {
        fun OnRateUsNowButtonClicked()
        fun OnCloseButtonClicked()
        fun OnExitAppButtonClicked()
    }
}
