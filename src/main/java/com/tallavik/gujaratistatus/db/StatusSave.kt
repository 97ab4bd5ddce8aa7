/*
 * Room row that records a favourite flag, stored as an integer, for each status id.
 */
package com.tallavik.gujaratistatus.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "statusaveTbl")
data class StatusSave(var statusid: Int,
                      var isfav: Int) {
    @PrimaryKey(autoGenerate = true)
    var tbid: Int? = null
}
