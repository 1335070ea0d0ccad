// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt:
// a typealias to Glide's class where Glide has the same constructor, else a plain declaration.
package bitmaps

import decoders.ResourceDecoder

typealias DefaultHeaderParser = com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
typealias ExifHeaderParser = com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
typealias Downsampler = com.bumptech.glide.load.resource.bitmap.Downsampler
typealias BitmapEncoder = com.bumptech.glide.load.resource.bitmap.BitmapEncoder
typealias GifFrameDecoder = com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder

/** A decoder of one kind over the given parts. */
class BitmapDecoderAdapter(val kind: Int, val first: Any?, val second: Any?) : ResourceDecoder {
    constructor(resources: android.content.res.Resources, decoder: Any?) : this(-1, resources, decoder)
}

class DownsamplerDecoder(val downsampler: Downsampler, val kind: Int) : ResourceDecoder

class ImageDecoderBitmapDecoder(val kind: Int) : ResourceDecoder

class PassThroughDecoder(val kind: Int) : ResourceDecoder

class VideoDecoder(val pool: Any?, val initializer: Any?) : ResourceDecoder

class DrawableBytesTranscoder(val kind: Int, val pool: Any?, val bitmapTranscoder: Any?, val gifTranscoder: Any?)
