/*
 * Turns the app's base URL into an AppService made by Retrofit, whose replies are parsed from JSON
 * with Gson.
 */
package com.tallavik.gujaratistatus.networkmodule

import com.tallavik.gujaratistatus.utilis.Constant
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Installed in the singleton component; provides the app's web API client.
 */
@Module
object NetworkModule {
    /**
     * This is unscoped, so each request for AppService builds a fresh Retrofit.
     */
    @Provides
    fun provideService(): AppService = Retrofit.Builder()
        .baseUrl(Constant.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AppService::class.java)
}
