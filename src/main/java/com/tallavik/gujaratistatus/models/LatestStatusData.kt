/*
 * Gson-mapped page of latest statuses with an item counter, success flag, total page count and
 * message, and it is also Parcelable. The parcel form carries only the four string fields, so a
 * copy rebuilt through CREATOR always has data set to null.
 */
package com.tallavik.gujaratistatus.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LatestStatusData(@field:SerializedName("item_counter") val itemCounter: String? = null,

                            @field:SerializedName("data") val data: ArrayList<LatestDataItem>? = null,

                            @field:SerializedName("success") val success: String? = null,

                            @field:SerializedName("total_page") val totalPage: String? = null,

                            @field:SerializedName("message") val message: String? = null) : Parcelable {
    /**
     * Reads the values in the order writeToParcel writes them: itemCounter, success, totalPage,
     * message; data is not in the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),

            null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Any change to this write order must be made in the parcel constructor too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemCounter)
        parcel.writeString(success)
        parcel.writeString(totalPage)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestStatusData> {
        override fun createFromParcel(parcel: Parcel): LatestStatusData {
            return LatestStatusData(parcel)
        }

        override fun newArray(size: Int): Array<LatestStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
