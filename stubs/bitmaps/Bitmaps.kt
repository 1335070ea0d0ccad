// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt:
// plain declarations (the code names Glide's own classes directly where they fit).
package bitmaps

import com.bumptech.glide.load.resource.bitmap.Downsampler
import decoders.ResourceDecoder


/** A decoder of one kind over the given parts. */
class BitmapDecoderAdapter(val kind: Int, val first: Any?, val second: Any?) : ResourceDecoder {
    constructor(resources: android.content.res.Resources, decoder: Any?) : this(-1, resources, decoder)
}

class DownsamplerDecoder(val downsampler: Downsampler, val kind: Int) : ResourceDecoder

class ImageDecoderBitmapDecoder(val kind: Int) : ResourceDecoder

class PassThroughDecoder(val kind: Int) : ResourceDecoder

class VideoDecoder(val pool: Any?, val initializer: Any?) : ResourceDecoder

class DrawableBytesTranscoder(val kind: Int, val pool: Any?, val bitmapTranscoder: Any?, val gifTranscoder: Any?)
