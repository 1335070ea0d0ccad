// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt: Glide's GIF decoder type.
package gifdecoding

typealias GifDecoder = com.bumptech.glide.gifdecoder.GifDecoder
