/*
 * Gson-mapped category-list response that also carries the server message, the privacy policy link
 * (JSON key privacypolicyurl, stored as privacypolicy), the update text and an integer version;
 * every field is nullable and the object is Serializable.
 */
package com.tallavik.gujaratistatus.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelCategoriesText(@SerializedName("data") val data: List<CatDataItem>? = null,
                               @SerializedName("success") val success: String? = null,
                               @SerializedName("message") val message: String? = null,
                               @SerializedName("privacypolicyurl") val privacypolicy: String? = null,
                               @SerializedName("updatetext") val updatetext: String? = null,
                               @SerializedName("version") val version: Int? = null) : Serializable
