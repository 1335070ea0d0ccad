// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt: plain declarations.
package decoders

/** A decoder registered in the registry. */
interface ResourceDecoder

class CombinedCodec(val kind: Int, val first: Any?, val second: Any?)
