/*
 * Update prompt dialog that shows the caller-supplied msg text and passes its update-now and
 * cancel taps to an optional listener. The msg is read once, in onCreate, so changing it after the
 * dialog is first created does not refresh the shown text. A tap with no listener set does
 * nothing.
 */
package com.tallavik.gujaratistatus.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.tallavik.gujaratistatus.R

class UpdateDialog(context: Context, var msg: String) : Dialog(context  ) {
    var updateDialogListener: UpdateDialogListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update)
        setCancelable(true)
        findViewById<TextView>(R.id.txt_update_msg).text = msg
        findViewById<TextView>(R.id.txt_update_now).setOnClickListener {
            if (updateDialogListener != null) {
                updateDialogListener!!.OnUpdateButtonClicked()
            }
        }
        findViewById<TextView>(R.id.txt_update_cancel).setOnClickListener {
            if (updateDialogListener != null) {
                updateDialogListener!!.OnUpdateCloseButtonClicked()
            }
        }
    }

    interface UpdateDialogListener {
        fun OnUpdateButtonClicked()
        fun OnUpdateCloseButtonClicked()
    }
}
