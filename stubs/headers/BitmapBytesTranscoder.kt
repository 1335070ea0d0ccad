// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt: Glide's Bitmap-to-bytes transcoder.
package headers

typealias BitmapBytesTranscoder = com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
