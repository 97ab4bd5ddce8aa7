/*
 * Keeps two lists for a RecyclerView: allItems holds every added item, and filteredList holds the
 * rows actually shown, which getItemCount and binding read. The add, set and remove methods change
 * both lists and then refresh the whole view. A text query goes through getFilter, whose filter
 * keeps the items whose compareFieldValue contains the trimmed query, ignoring case, and
 * publishResults swaps that new list in as filteredList. The last query stays in filteredString so
 * that addItemsWithFilter can apply it again to newly added items.
 */
package com.telvavia.custom

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

abstract class FilterableAdapter<ItemType>(
    val listener: (Int, ItemType, View) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Master list; filtering reads from it but never changes it.
     */
    val allItems: ArrayList<ItemType> = ArrayList()
    /**
     * Replaced by a new list object after each filter run, so a reference taken earlier no longer
     * matches the view.
     */
    var filteredList: ArrayList<ItemType> = ArrayList()

    private var itemFilter: ItemFilter? = null
    /**
     * Last trimmed query; empty or null means addItemsWithFilter shows new items directly.
     */
    var filteredString: String? = ""
    private var filterListener: AdapterFilterListener? = null


    /* Abstract methods ******************************************************************************/

    abstract fun onBindViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindData(holder: RecyclerView.ViewHolder, item: ItemType)
    /**
     * Matched against the query after both sides are lowercased.
     */
    abstract fun compareFieldValue(item: ItemType): String

    /* Override methods ******************************************************************************/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return onBindViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder.itemView.setOnClickListener { view ->
            // A row tapped between a data change and the next layout has no position yet.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener(
                position,
                filteredList[holder.absoluteAdapterPosition], view
            )
        }

        // Reads the row from filteredList, the same list the item count comes from.
        onBindData(holder, filteredList[holder.absoluteAdapterPosition])
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /* Public methods ******************************************************************************/

    interface AdapterFilterListener {
        fun onFilterComplete()
    }

    fun addItems(items: ArrayList<ItemType>) {

        filteredList.addAll(items)
        allItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * While a query is active, the new items reach filteredList only when the asynchronous filter
     * run publishes, so the view updates later.
     */
    fun addItemsWithFilter(items: ArrayList<ItemType>) {
        allItems.addAll(items)
        if (TextUtils.isEmpty(filteredString)) {
            filteredList.addAll(items)
            notifyDataSetChanged()
        } else {
            filter.filter(filteredString)
        }
    }

    /**
     * The item always goes to the end of allItems; a position past filteredList's end appends, so
     * position 5 with 3 rows adds at index 3.
     */
    fun addItem(position: Int, item: ItemType) {

        allItems.add(item)

        if (position > filteredList.size) {
            filteredList.add(item)
        } else {
            filteredList.add(position, item)
        }
        notifyDataSetChanged()
    }

    /**
     * A position at or past filteredList's end appends to both lists instead of replacing.
     */
    fun setItem(position: Int, item: ItemType){
        if (position >= filteredList.size) {
            filteredList.add(item)
            allItems.add(item)
        } else {
            // position indexes filteredList, so the same item is replaced in allItems.
            allItems[allItems.indexOf(filteredList[position])] = item
            filteredList[position] = item
        }
        notifyDataSetChanged()
    }

    fun addItem(item: ItemType) {
        filteredList.add(item)
        allItems.add(item)
        notifyDataSetChanged()
    }

    fun removeLastItem() {

        var itemToRemove: ItemType? = null

        if (filteredList.size > 0) {
            itemToRemove = filteredList[filteredList.size - 1]
            filteredList.removeAt(filteredList.size - 1)
            notifyDataSetChanged()
        }

        // remove drops the first equal element of allItems, which need not be the same object when
        // items repeat.
        if (itemToRemove != null) {
            allItems.remove(itemToRemove)
        }

    }

    fun removeItemAt(position: Int) {
        var itemToRemove: ItemType? = null

        // Positions at or past the end leave both lists unchanged and trigger no refresh.
        if (filteredList.size > position) {
            itemToRemove = filteredList[position]
            filteredList.removeAt(position)
            notifyDataSetChanged()
        }

        if (itemToRemove != null) {
            allItems.remove(itemToRemove)
        }
    }

    fun removeAllItems() {
        allItems.clear()
        filteredList.clear()
        notifyDataSetChanged()
    }

    fun removeItem(itemType: ItemType) {
        allItems.remove(itemType)
        filteredList.remove(itemType)
        notifyDataSetChanged()
    }

    /**
     * Created on first use and then reused, so every later call returns the same filter.
     */
    override fun getFilter(): Filter {

        if (itemFilter == null) {
            itemFilter = ItemFilter()
        }

        return itemFilter!!
    }

    fun addFilterListener(filterListener: AdapterFilterListener) {
        this.filterListener = filterListener
    }

    /* Private methods ******************************************************************************/

    private inner class ItemFilter : Filter() {

        /**
         * Android runs this on a worker thread, so it builds a fresh list instead of changing
         * filteredList.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {

            // Trimming drops leading and trailing characters up to the space character, so "  Ab "
            // becomes "Ab", and its lowercase form "ab" matches the value "CAB".
            filteredString = charSequence.toString().trim { it <= ' ' }

            val queryString = filteredString!!.lowercase()

            val filterResults = FilterResults()

            val listToFilter = allItems

            val filteredList = ArrayList<ItemType>()

            if (queryString.isEmpty()) {
                filteredList.clear()
                filteredList.addAll(listToFilter)

            } else {

                for (i in listToFilter.indices) {

                    if (listToFilter[i] != null) {

                        val value = compareFieldValue(listToFilter[i])

                        if (value != null) {

                            val itemValue = value.lowercase()

                            if (itemValue.contains(queryString)) {
                                filteredList.add(listToFilter[i])
                            }
                        }
                    }
                }
            }

            filterResults.values = filteredList
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Runs on the main thread, where the new list replaces the shown one.
            filteredList = filterResults.values as ArrayList<ItemType>

            notifyDataSetChanged()

            // Fires after notifyDataSetChanged, so the listener sees the updated item count.
            if (filterListener != null) {
                filterListener!!.onFilterComplete()
            }

        }
    }
}
