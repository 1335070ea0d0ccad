// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt: Glide's GIF decoders.
package gifs

typealias ByteBufferGifDecoder = com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
typealias StreamGifDecoder = com.bumptech.glide.load.resource.gif.StreamGifDecoder
