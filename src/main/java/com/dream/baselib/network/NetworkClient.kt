package com.dream.baselib.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shared Retrofit instance. The system property `mflsd.baseUrl`, when given, replaces the
 * configured base address, so runs and tests point the app at a server of their own.
 */
object NetworkClient {
    private val config = NetworkConfig()

    fun init(configure: (NetworkConfig) -> Unit) {
        configure(config)
    }

    /** Built on first use, from the config as it stands then. */
    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().apply {
            config.okHttpInterceptors.forEach { addInterceptor(it) }
        }.build()
        val baseUrl = System.getProperty("mflsd.baseUrl") ?: config.baseUrl
        Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
