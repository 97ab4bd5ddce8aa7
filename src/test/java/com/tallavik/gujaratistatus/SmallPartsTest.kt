/*
 * Unit tests of two small parts: the Parcel round trip of LatestStatusData, and the item editing
 * and text filter of FilterableAdapter, driven through a minimal String adapter and a real
 * RecyclerView.
 */
package com.tallavik.gujaratistatus

import android.os.Parcel
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavik.gujaratistatus.models.LatestStatusData
import com.telvavia.custom.FilterableAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmallPartsTest {
    @Test
    fun latestStatusDataComesBackFromAParcel() {
        val parcel = Parcel.obtain()
        LatestStatusData("32", arrayListOf(), "true", "4", "Statuses found.").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = LatestStatusData.CREATOR.createFromParcel(parcel)
        // An empty data list does not survive the round trip: it reads back as null, and the whole
        // object equals one built with null.
        assertEquals(LatestStatusData("32", null, "true", "4", "Statuses found."), read)
        assertNull(read.data)
    }

    /** A caller's adapter: names, filtered on the whole name. */
    private class NameAdapter : FilterableAdapter<String>({ _, _, _ -> }) {
        override fun onBindViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindData(holder: RecyclerView.ViewHolder, item: String) {
            (holder.itemView as TextView).text = item
        }

        override fun compareFieldValue(item: String) = item
    }

    @Test
    fun filterableAdapterEditsAndFiltersItsItems() {
        val adapter = NameAdapter()
        var told = 0
        adapter.addFilterListener(object : FilterableAdapter.AdapterFilterListener {
            override fun onFilterComplete() { told++ }
        })
        adapter.addItems(arrayListOf("Prem", "Mitrata", "Suvichar"))
        adapter.setItem(2, "Jivan")
        adapter.addItem(1, "Dosti")
        adapter.removeItemAt(0)
        // Trace: Prem, Mitrata, Suvichar; Suvichar becomes Jivan; Dosti goes in at 1; Prem at 0 is
        // removed, leaving Dosti, Mitrata, Jivan. allItems is compared as a set because its order
        // is not asserted.
        assertEquals(listOf("Dosti", "Mitrata", "Jivan"), adapter.filteredList)
        assertEquals(setOf("Dosti", "Mitrata", "Jivan"), adapter.allItems.toSet())

        // The filter trims and ignores case, and "ta" is found only in Mitrata. Results arrive
        // asynchronously, so the listener's count marks each completed run.
        adapter.filter.filter("  TA ")
        waitFor("the filter") { told == 1 }
        assertEquals(listOf("Mitrata"), adapter.filteredList)
        assertEquals(1, adapter.itemCount)
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Measuring and laying out make the RecyclerView create and bind its first row, which
        // shows that the adapter serves the filtered list.
        list.measure(0, 0)
        list.layout(0, 0, 300, 300)
        assertEquals("Mitrata", (list.getChildAt(0) as TextView).text.toString())

        // New items under an active filter show only when they match.
        adapter.addItemsWithFilter(arrayListOf("Vata", "Prem"))
        waitFor("the filter again") { told == 2 }
        assertEquals(listOf("Mitrata", "Vata"), adapter.filteredList)

        // Under the filter, position 1 is "Vata": that item, not the full list's second, is replaced.
        adapter.setItem(1, "Vatan")
        // removeLastItem also acts on the filtered list and drops Vatan, so clearing the filter
        // leaves four names, in an order other than the one they were added in.
        adapter.removeLastItem()
        adapter.filter.filter("")
        waitFor("no filter") { told == 3 }
        assertEquals(listOf("Mitrata", "Jivan", "Dosti", "Prem"), adapter.filteredList)
    }
}
