/*
 * Shared base for Hilt-injected activities, offering a spinning progress HUD, long toasts and
 * error-level logging under the tag LOG.
 */
package com.tallavik.gujaratistatus.ui

import android.util.Log
import android.widget.Toast
import com.kaopiz.kprogresshud.KProgressHUD
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    var pDialog: KProgressHUD? = null

    /**
     * Replaces pDialog with a newly shown, dimmed HUD that the user can cancel.
     */
    fun showProgressDialog() {
        pDialog = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    /**
     * Does nothing if no HUD was ever shown.
     */
    fun hideProgressDialog() {
        if (pDialog != null) {
            pDialog!!.dismiss()
        }
    }

    fun toast(Message: String) {
        Toast.makeText(this, Message, Toast.LENGTH_LONG).show()
    }

    //metod to print data to check the data
    fun printData(msg: String) {
        Log.e("LOG", msg)
    }

}
