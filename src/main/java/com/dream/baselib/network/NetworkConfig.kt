package com.dream.baselib.network

import okhttp3.Interceptor

/**
 * Settings [NetworkClient] builds its Retrofit from; the application fills them in through
 * [NetworkClient.init] before the first request.
 */
class NetworkConfig {
    var baseUrl: String = ""
    var okHttpInterceptors: List<Interceptor> = emptyList()
}
