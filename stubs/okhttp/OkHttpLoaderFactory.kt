// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt: Glide's OkHttp model-loader factory.
package okhttp

typealias OkHttpLoaderFactory = com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory
