/*
 * Room DAO for the status-save table: it inserts and updates rows, reads a row by status id, and
 * sets or tests that row's favourite flag.
 */
package com.tallavik.gujaratistatus.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface StatusSaveDao {
    @Insert
    fun insertStatus(statusSave: StatusSave): Long

    @Update
    fun updateStatus(statusSave: StatusSave)

    @Query("SELECT * FROM statusaveTbl where statusid = :sid")
    fun checkisFav(sid: Int): StatusSave

    @Query("UPDATE statusaveTbl set isfav = :isfav where statusid = :sid")
    fun updateFavorite(isfav: Int, sid: Int)

    /**
     * Returns true when a row with this status id has the given favourite value.
     */
    @Query("select exists (select * from statusaveTbl where statusid = :sid and isfav = :fav)")
    fun checkIsRecordExit(sid: Int, fav: Int): Boolean

}
