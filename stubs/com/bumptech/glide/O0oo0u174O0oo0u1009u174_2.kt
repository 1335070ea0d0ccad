// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt:
// Glide's component registry under an obfuscated name Glide 4.16 does not have, with the members that function uses.
package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.load.ImageHeaderParser

class O0oo0u174O0oo0u1009u174_2 {

    /** The image header parsers, guarded by this object. */
    class ParserRegistry {
        val parsers: MutableList<ImageHeaderParser> = ArrayList()
    }

    /** What the registry is built from: the application context and the builder's option map. */
    class GlideContext(val applicationContext: Context) {
        val O0OOoŨO0OOoચŨ = Options()
    }

    class Options {
        val oOooOęoOooOၑę: MutableMap<Class<*>, Any> = HashMap()
    }

    val O0O0oŦO0O0oࢼŦ = ParserRegistry()

    fun `O000oŠO000o͗Š`(): List<ImageHeaderParser> = synchronized(O0O0oŦO0O0oࢼŦ) { ArrayList(O0O0oŦO0O0oࢼŦ.parsers) }

    // The registrations below (decoders, encoders, loaders, rewinders, transcoders) are taken and
    // dropped: nothing reads this registry back.
    fun oOooOęoOooOၑę(decoder: Any, dataClass: Class<*>, resourceClass: Class<*>, bucket: String) {}

    fun oOoooĚoOoooюĚ(dataClass: Class<*>, encoder: Any) {}

    fun oOOooşoOOooವş(modelClass: Class<*>, dataClass: Class<*>, factory: Any) {}

    fun oOoOŞoOoO๓Ş(resourceClass: Class<*>, encoder: Any) {}

    fun O0OOoŨO0OOoચŨ(rewinderFactory: Any) {}

    fun O0Oo0ũO0Oo0ಒũ(resourceClass: Class<*>, transcodeClass: Class<*>, transcoder: Any) {}

    fun O0OooūO0Oooېū(factory: Any) {}
}
