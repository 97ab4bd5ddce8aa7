/*
 * Shows categories as rows with their name and, when an icon is present, an image that falls back
 * to the launcher icon, and hands the tapped category to a callback set by the owner.
 */
package com.tallavik.gujaratistatus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.R
import com.tallavik.gujaratistatus.databinding.InflatorCatItemBinding
import com.tallavik.gujaratistatus.models.CatDataItem
import com.telvavia.utils.setImage
import java.util.Random

class CategoryListAdapter(var context: Context, val items: List<CatDataItem>?) :
    RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {
    /**
     * Filled from the color array resource each time a holder is created, which happens before any
     * row is bound.
     */
    lateinit var myColors: IntArray
    /**
     * Stays null unless the owner assigns it, in which case taps do nothing; when set it receives
     * the item at the tapped row.
     */
    var onItemClick : ((CatDataItem) -> Unit)?=null

    inner class ViewHolder(val binding: InflatorCatItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = InflatorCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        myColors = context.resources.getIntArray(R.array.mycolors)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.titleText.text = items?.get(position)?.catname
        if (items?.get(position)?.caticon != null) {
            holder.binding.imageview.setImage(
                items[position].caticon!!,
                R.mipmap.ic_launcher
            )
        }
        holder.binding.btnCategoryItem.setOnClickListener {
            items?.get(position)?.let { it1 ->
                onItemClick?.invoke(it1)
            }

        }

    }

    override fun getItemCount(): Int {
        // Requires a non-null list; a null one throws here.
        return items!!.size
    }

    private fun getNumber(): Int {
        val randomGenerator = Random()
        val max = myColors.size
        val min = 0
        val number = randomGenerator.nextInt((max - min) + 1) + min
        return if (number <= myColors.size - 1) {
            number
        } else 0
    }
}
