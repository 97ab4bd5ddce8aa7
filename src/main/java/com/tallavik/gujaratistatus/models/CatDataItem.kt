/*
 * Gson-mapped category entry with id, name and icon as nullable strings; it is Serializable, so it
 * can be put in a Bundle or Intent.
 */
package com.tallavik.gujaratistatus.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CatDataItem(@SerializedName("catid")
                       val catid: String? = null,
                       @SerializedName("catname")
                       val catname: String? = null,
                       @SerializedName("caticon")
                       val caticon: String? = null) : Serializable
