/*
 * Drops Glide's transition and passes only the resource to the one-argument onResourceReady.
 * onLoadCleared does nothing, so placeholders are ignored and nothing a subclass holds is released
 * here.
 */
package imagetarget

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target that hands the loaded resource to onResourceReady(resource). */
abstract class ImageLoadTarget<T : Any> : CustomTarget<T>() {
    abstract fun onResourceReady(resource: T)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        onResourceReady(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
