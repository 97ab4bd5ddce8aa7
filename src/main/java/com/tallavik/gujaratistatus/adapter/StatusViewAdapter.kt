/*
 * Shows full status texts rendered from HTML at an adjustable size that starts at 12 dp and moves
 * 0.5 dp per step. The adapter keeps the title view bound most recently. The increase and decrease
 * methods change the stored size and apply it to that view at once, and other rows take the new
 * size when they are next bound.
 */
package com.tallavik.gujaratistatus.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.databinding.StatusViewItemBinding
import com.tallavik.gujaratistatus.models.LatestDataItem

class StatusViewAdapter(var context: Context, var items: ArrayList<LatestDataItem>?) :
    RecyclerView.Adapter<StatusViewAdapter.ViewHolder>() {

    /**
     * Replaced on every bind with the title view of that row.
     */
    private var text: TextView? = null
    private var textsize = 12F
    private var incrementanddecrementvalues: Float = 0.5F

    inner class ViewHolder(val binding: StatusViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = StatusViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val string = items?.get(position)?.statusName
        holder.binding.titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(string)
        }
        text = holder.binding.titleText
        text?.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDpToPixel(textsize))
    }


    override fun getItemCount(): Int {
        return items!!.size
    }

    fun increateTextView() {
        // Two calls starting from 12 give 13 dp, which at density 3.0 is set as 39 pixels.
        textsize += incrementanddecrementvalues
        text?.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDpToPixel(textsize))
    }

    fun decreaseTextView() {
        // Nothing clamps the value, and each call subtracts 0.5 dp from the stored size.
        textsize -= incrementanddecrementvalues
        text?.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDpToPixel(textsize))
    }

    @Suppress("SameParameterValue")
    private fun convertDpToPixel(dps: Float): Float {
        val metrics = context.resources.displayMetrics
        // Multiplies by screen density, e.g. 12 at density 2.0 gives 24 pixels, which are set as
        // pixels.
        return dps * metrics.density
    }

}
