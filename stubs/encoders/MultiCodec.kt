// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt: plain declaration.
package encoders

class MultiCodec(val first: Any?, val kind: Int) {
    constructor(resources: android.content.res.Resources) : this(resources, -1)
}
