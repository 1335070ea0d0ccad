// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt.
package drawables

import decoders.CombinedCodec

typealias ResourceDrawableDecoder = com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder

class AnimatedImageDecoder(val codec: CombinedCodec, val kind: Int)
