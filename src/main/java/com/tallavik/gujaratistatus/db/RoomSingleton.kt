/*
 * Room database holding the single status-save table; callers get one shared, lazily built
 * instance through getInstance and reach the table through its DAO.
 */
package com.tallavik.gujaratistatus.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [StatusSave::class], version = 1)
abstract class RoomSingleton : RoomDatabase() {
    abstract fun StatusSaveDao(): StatusSaveDao

    companion object {

        private var INSTANCE: RoomSingleton? = null

        fun getInstance(context: Context): RoomSingleton {

            // Built on the first call only, and every later call returns that same instance.
            if (INSTANCE == null) {

                INSTANCE = Room.databaseBuilder(context, RoomSingleton::class.java, "roomdb").build()
            }

            return INSTANCE!!
        }
    }
}
