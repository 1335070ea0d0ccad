/*
 * An OkHttp interceptor that proceeds with the chain's own request, so each response is exactly
 * what the next link returns.
 */
package androidx.room

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Holder of the app's OkHttp interceptor that SwitchFunction1 branch 3 adds to the network
 * configuration. The interceptor hands each request on unchanged.
 */
class NetworkInterceptors {
    class PassThrough : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }
}
