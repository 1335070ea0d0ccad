// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt: the app module hook.
package appmodule

import android.content.Context

/** Adds an app's own components to the registry; the app has none. */
open class AppModule {
    open fun registerComponents(context: Context, glide: Any, registry: Any) {}
}
