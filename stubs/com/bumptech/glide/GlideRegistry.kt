// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt:
// Glide's component registry, with the members that function uses (Glide 4.16 has no class of this name).
package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.load.ImageHeaderParser

class GlideRegistry {

    /** The image header parsers, guarded by this object. */
    class ParserRegistry {
        val parsers: MutableList<ImageHeaderParser> = ArrayList()
    }

    /** What the registry is built from: the application context and the builder's option map. */
    class GlideContext(val applicationContext: Context) {
        val builderOptions = Options()
    }

    class Options {
        val optionMap: MutableMap<Class<*>, Any> = HashMap()
    }

    val headerParsers = ParserRegistry()

    fun imageHeaderParsers(): List<ImageHeaderParser> = synchronized(headerParsers) { ArrayList(headerParsers.parsers) }

    // The registrations below (decoders, encoders, loaders, rewinders, transcoders) are taken and
    // dropped: nothing reads this registry back.
    fun appendDecoder(decoder: Any, dataClass: Class<*>, resourceClass: Class<*>, bucket: String) {}

    fun appendEncoder(dataClass: Class<*>, encoder: Any) {}

    fun appendLoader(modelClass: Class<*>, dataClass: Class<*>, factory: Any) {}

    fun appendResourceEncoder(resourceClass: Class<*>, encoder: Any) {}

    fun registerRewinder(rewinderFactory: Any) {}

    fun registerTranscoder(resourceClass: Class<*>, transcodeClass: Class<*>, transcoder: Any) {}

    fun replaceUrlLoader(factory: Any) {}
}
