/*
 * Declares the Retrofit endpoints the app calls. Each is a form-encoded POST that takes its form
 * fields from the given map and returns a Call, which the caller executes or enqueues.
 */
package com.tallavik.gujaratistatus.networkmodule

import com.tallavik.gujaratistatus.models.LatestStatusData
import com.tallavik.gujaratistatus.models.ModelCategoriesText
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppService {

    @FormUrlEncoded
    @POST("v1/operations/get_gujarati_status_category")
    fun getAllCategoriesText(@FieldMap map: HashMap<String, String>):
            Call<ModelCategoriesText>


    @FormUrlEncoded
    @POST("v1/operations/get_latest_gujarati_status_list")
    fun getAllLatestData(@FieldMap map: HashMap<String, String>):
            Call<LatestStatusData>

    /**
     * Returns the same response type as the latest-status list.
     */
    @FormUrlEncoded
    @POST("v1/operations/get_gujarati_status_list")
    fun getCatStatusList(@FieldMap map: HashMap<String, String>):
            Call<LatestStatusData>


}
