/*
 * Gson-mapped status entry whose annotations sit on the backing fields, so the JSON keys
 * status_id, status_category, status_name and status_status fill nullable string properties.
 */
package com.tallavik.gujaratistatus.models

import com.google.gson.annotations.SerializedName

data class LatestDataItem(@field:SerializedName("status_id") val statusId: String? = null,

                          @field:SerializedName("status_category") val statusCategory: String? = null,

                          @field:SerializedName("status_name") val statusName: String? = null,

                          @field:SerializedName("status_status") val statusStatus: String? = null)
