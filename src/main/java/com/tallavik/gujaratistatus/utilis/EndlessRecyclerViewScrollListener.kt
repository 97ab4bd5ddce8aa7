/*
 * Tracks the last item count seen and a loading flag. The flag clears only when the count grows
 * and sets again on each onLoadMore, so one page is asked for at a time.
 */
package com.tallavik.gujaratistatus.utilis

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore once when the list is scrolled to within VISIBLE_THRESHOLD items of its end,
 * and again only after more items have arrived. A GridLayoutManager is a LinearLayoutManager too.
 */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 10 items loaded and position 8 last visible, 8 + 2 >= 10 asks for page 1,
        // and nothing more happens until the count passes 10.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage, totalItemCount, view)
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 2
    }
}
