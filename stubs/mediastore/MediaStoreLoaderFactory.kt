// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt: plain declaration.
package mediastore

class MediaStoreLoaderFactory(val context: android.content.Context, val kind: Int)
