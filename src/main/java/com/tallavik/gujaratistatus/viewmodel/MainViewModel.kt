/*
 * Passes screen requests to UserRepository and exposes its three result streams as read-only
 * LiveData. Each getter returns the repository's own MutableLiveData, so observers see every value
 * the repository posts. Each request method only forwards its parameter map.
 */
package com.tallavik.gujaratistatus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.tallavik.gujaratistatus.models.LatestStatusData
import com.tallavik.gujaratistatus.models.ModelCategoriesText
import com.melratec.sdsoilhealth.data.repositories.UserRepository
import com.melratec.sdsoilhealth.utils.Resource

import java.util.HashMap

import javax.inject.Inject

class MainViewModel @Inject constructor(private val userRepository: UserRepository): ViewModel() {

    val getAllCategoryText: LiveData<Resource<ModelCategoriesText>>
        get() = userRepository._getCategoryText

    val getAllLatestStatus: LiveData<Resource<LatestStatusData>>
        get() = userRepository.latestData

    val getCategoryStatus: LiveData<Resource<LatestStatusData>>
        get() = userRepository.catStatusData

    /**
     * This returns at once; the outcome arrives later through getAllCategoryText.
     */
    fun getAllCategoryList(hashMap:HashMap<String, String>)
    {
        userRepository.getAllCategoriesText(hashMap)
    }

    fun getAllLatestStatusList(hashMap: HashMap<String, String>)
    {
        userRepository.getAlllatestData(hashMap)
    }

    fun getCategoryStatusList(hashMap:HashMap<String, String>)
    {
        userRepository.getcatStatusData(hashMap)
    }


}
