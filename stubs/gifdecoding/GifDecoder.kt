// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt: Glide's GIF decoder type.
package gifdecoding

typealias GifDecoder = com.bumptech.glide.gifdecoder.GifDecoder
