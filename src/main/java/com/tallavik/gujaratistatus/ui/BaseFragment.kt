/*
 * Fragment counterpart of BaseActivity with the same HUD, toast and logging helpers, bound to the
 * host activity.
 */
package com.tallavik.gujaratistatus.ui

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.kaopiz.kprogresshud.KProgressHUD

abstract class BaseFragment : Fragment() {

    var pDialog: KProgressHUD? = null
    /**
     * Calls requireActivity on each read, so it throws IllegalStateException when the fragment is
     * not attached; the HUD and toast helpers both rely on it.
     */
    val lifecycleActivity: FragmentActivity get() = requireActivity()

    fun showProgressDialog() {
        pDialog = KProgressHUD.create(lifecycleActivity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    fun hideProgressDialog() {
        // Skipped when no HUD was ever shown.
        pDialog?.dismiss()
    }

    fun toast(Message: String) {
        Toast.makeText(lifecycleActivity, Message, Toast.LENGTH_LONG).show()
    }

    //metod to print data to check the data
    fun printData(msg: String) {
        Log.e("LOG", msg)
    }

}
