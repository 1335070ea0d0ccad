// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt: Glide's Bitmap-to-bytes transcoder.
package headers

typealias BitmapBytesTranscoder = com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
