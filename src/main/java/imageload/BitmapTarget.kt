/*
 * Routes ImageLoadTarget's one-argument callback to onBitmapLoaded, so subclasses implement only
 * that method.
 */
package imageload

import imagetarget.ImageLoadTarget

/** A Glide target that hands the loaded bitmap to onBitmapLoaded. */
abstract class BitmapTarget<T : Any> : ImageLoadTarget<T>() {
    abstract fun onBitmapLoaded(bitmap: T)

    override fun onResourceReady(resource: T) {
        onBitmapLoaded(resource)
    }
}
