// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt: plain declarations.
package decoders

/** A decoder registered in the registry. */
interface ResourceDecoder

class CombinedCodec(val kind: Int, val first: Any?, val second: Any?)
