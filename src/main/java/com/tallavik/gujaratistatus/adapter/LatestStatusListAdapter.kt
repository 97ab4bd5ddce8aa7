/*
 * Lists the latest statuses with names rendered from HTML, gives each row a random background from
 * the color array resource, and reports taps by row position to an optional listener.
 */
package com.tallavik.gujaratistatus.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.R
import com.tallavik.gujaratistatus.databinding.LatestItemBinding
import com.tallavik.gujaratistatus.models.LatestDataItem
import java.util.Random

class LatestStatusListAdapter(var context: Context, var items: List<LatestDataItem>?) :
    RecyclerView.Adapter<LatestStatusListAdapter.ViewHolder>() {
    var listener: OnItemClickListener? = null
    /**
     * Loaded whenever a holder is created, which always precedes binding, so the bind below can
     * index it.
     */
    lateinit var myColors: IntArray

    interface OnItemClickListener {
        fun OnItemClick(position: Int)
    }

    inner class ViewHolder(val binding: LatestItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LatestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        myColors = context.resources.getIntArray(R.array.mycolors)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The overload that takes flags needs API 24 (N); older releases use the single-argument
        // form.
        holder.binding.titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(items?.get(position)?.statusName, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(items?.get(position)?.statusName)
        }

        // A new color is drawn on every bind, so a row can change color when it scrolls back into
        // view.
        holder.binding.bgSelector.setBackgroundColor(myColors[getNumber()])
        holder.binding.btnLatestStatus.setOnClickListener {
            listener?.OnItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    private fun getNumber(): Int {
        val randomGenerator = Random()
        val max = myColors.size
        val min = 0
        // nextInt(size + 1) yields 0 through size inclusive, and a draw equal to size falls back
        // to index 0; with 5 colors, six outcomes map to indexes, so the first color is twice as
        // likely.
        val number = randomGenerator.nextInt((max - min) + 1) + min
        return if (number <= myColors.size - 1) {
            number
        } else 0
    }


}
