/*
 * Runs three API calls through Retrofit and publishes each result as a Resource in its own
 * MutableLiveData, which MainViewModel exposes to screens. Every fetch method first posts LOADING,
 * then enqueues the call. Its callback posts SUCCESS with the body, or ERROR with the HTTP reason
 * or the failure message. The LiveData fields are public and mutable, and each holds only the
 * latest result, so a second request for the same data replaces the first one's value.
 */
package com.melratec.sdsoilhealth.data.repositories

import androidx.lifecycle.MutableLiveData

import com.tallavik.gujaratistatus.models.LatestStatusData
import com.tallavik.gujaratistatus.models.ModelCategoriesText
import com.tallavik.gujaratistatus.networkmodule.AppService
import com.melratec.sdsoilhealth.utils.Resource

import java.util.HashMap

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepository @Inject constructor(private val apiInterface: AppService) {

   val _getCategoryText = MutableLiveData<Resource<ModelCategoriesText>>()

   val latestData = MutableLiveData<Resource<LatestStatusData>>()

    /**
     * This is separate from latestData although it holds the same type, so the category status
     * list and the latest list do not overwrite each other.
     */
    val catStatusData = MutableLiveData<Resource<LatestStatusData>>()



    fun getAllCategoriesText(hashMap: HashMap<String, String>)
    {
        // postValue queues the value for the main thread. If SUCCESS is posted before LOADING is
        // delivered, observers may see only SUCCESS.
        _getCategoryText.postValue(Resource.loading(null))
        apiInterface.getAllCategoriesText(hashMap).enqueue(object :
            Callback<ModelCategoriesText> {
            override fun onResponse(call: Call<ModelCategoriesText>, response: Response<ModelCategoriesText>) {
                // Retrofit calls onResponse for any HTTP status; a non-2xx reply is an ERROR.
                if (response.isSuccessful) _getCategoryText.postValue(Resource.success(response.body()))
                else _getCategoryText.postValue(Resource.error(response.message(), null))
            }

            override fun onFailure(call: Call<ModelCategoriesText>, t: Throwable) {
                // A Throwable without a message yields the text "null" here.
                _getCategoryText.postValue(Resource.error(t.message.toString(),null))
            }

        })

    }

    fun getAlllatestData(hashMap: HashMap<String, String>)
    {
        latestData.postValue(Resource.loading(null))
        apiInterface.getAllLatestData(hashMap).enqueue(object : Callback<LatestStatusData>{
            override fun onResponse(
                call: Call<LatestStatusData>,
                response: Response<LatestStatusData>
            ) {
                // response.body() can be null even for a 2xx reply, so SUCCESS may carry null
                // data.
                if (response.isSuccessful) latestData.postValue(Resource.success(response.body()))
                else latestData.postValue(Resource.error(response.message(), null))
            }

            override fun onFailure(call: Call<LatestStatusData>, t: Throwable) {
                latestData.postValue(Resource.error(t.message.toString(),null))
            }

        })
    }

    fun getcatStatusData(hashMap: HashMap<String, String>)
    {
        catStatusData.postValue(Resource.loading(null))
        apiInterface.getCatStatusList(hashMap).enqueue(object :Callback<LatestStatusData>{
            override fun onResponse(
                call: Call<LatestStatusData>,
                response: Response<LatestStatusData>
            ) {
                if (response.isSuccessful) catStatusData.postValue(Resource.success(response.body()))
                else catStatusData.postValue(Resource.error(response.message(), null))
                }

            override fun onFailure(call: Call<LatestStatusData>, t: Throwable) {
                catStatusData.postValue(Resource.error(t.message.toString(),null))
            }
        })
    }



}
