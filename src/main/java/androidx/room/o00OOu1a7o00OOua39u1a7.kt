package androidx.room

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Holder of the app's OkHttp interceptor that SwitchFunction1 branch 3 adds to the network
 * configuration. The interceptor hands each request on unchanged.
 */
class o00OOu1a7o00OOua39u1a7 {
    class oOooOu119oOooOu1051u119 : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }
}
