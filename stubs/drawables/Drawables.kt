// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt.
package drawables

import decoders.CombinedCodec


class AnimatedImageDecoder(val codec: CombinedCodec, val kind: Int)
