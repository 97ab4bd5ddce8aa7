/*
 * Keeps one process-wide reference, which each AddToList call replaces.
 */
package com.tallavik.gujaratistatus.utilis

import com.tallavik.gujaratistatus.models.LatestDataItem

/**
 * Hands the list a screen has loaded to StatusView, which starts on one of its items.
 */
object Singleton {
    private var listItem: ArrayList<LatestDataItem>? = null

    fun AddToList(list: ArrayList<LatestDataItem>) {
        // Stores the list itself, not a copy, so the reader sees later changes to it.
        listItem = list
    }

    /** The list last handed over, or null when none was. */
    fun getListItem(): ArrayList<LatestDataItem>? = listItem
}
