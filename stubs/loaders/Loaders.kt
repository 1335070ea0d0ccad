// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt:
// plain declarations.
package loaders

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources


/** The factory of loaders that hand the model on unchanged. */
class UnitLoaderFactory private constructor() {
    companion object {
        val instance = UnitLoaderFactory()
    }
}

class IndexedLoaderFactory(val kind: Int)

class FileLoaderFactory(val kind: Int)

class UrlLoaderFactory(val kind: Int)

class ContextLoaderFactory(val context: Context, val kind: Int)

class ResourceLoaderFactory(val resources: Resources, val kind: Int)

class AssetUriLoaderFactory(val assets: AssetManager, val kind: Int)

class UriLoaderFactory(val contentResolver: ContentResolver, val kind: Int)
