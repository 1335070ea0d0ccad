/*
 * Wraps Glide's request chain. withActivity starts a BitmapRequest tied to the activity's
 * lifecycle, and each step returns a new BitmapRequest until intoTarget submits it. The pool
 * getters and the context object look up the Glide singleton through the application context on
 * every read.
 */
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.request.RequestListener
import com.dream.baselib.utils.AppUtils
import com.bumptech.glide.request.target.Target

/** The code's entry to a Glide bitmap request: `forContext(ctx).withActivity(activity)` is `Glide.with(activity)`. */
object GlideEntry {
    @JvmStatic
    fun forContext(@Suppress("UNUSED_PARAMETER") context: Context) = this

    /**
     * The request starts with no builder. loadUrl and intoTarget fall back to manager.asBitmap(),
     * so asBitmap need not be called first.
     */
    fun withActivity(activity: FragmentActivity) = BitmapRequest(Glide.with(activity), null)

    // The app's Glide pools and context, as the merged registry builder reads them.
    val bitmapPool: BitmapPool get() = Glide.get(AppUtils.getContext()).bitmapPool
    val glideArrayPool: ArrayPool get() = Glide.get(AppUtils.getContext()).arrayPool
    val appGlideContext get() = GlideRegistry.GlideContext(AppUtils.getContext())
}

/** A Glide request under the code's names: asBitmap, load(url), into(target). */
class BitmapRequest internal constructor(
    private val manager: RequestManager,
    private val builder: RequestBuilder<Bitmap>?
) {
    fun asBitmap() = BitmapRequest(manager, manager.asBitmap())

    /**
     * Reuses the held builder when there is one and otherwise starts a bitmap builder. The url is
     * passed to Glide unchanged, null included.
     */
    fun loadUrl(url: String?) = BitmapRequest(manager, (builder ?: manager.asBitmap()).load(url))

    /** Glide delivers to the target on the main thread; options and executor are the request's own. */
    fun intoTarget(
        target: Target<Bitmap>,
        listener: RequestListener<Bitmap>?,
        @Suppress("UNUSED_PARAMETER") options: Any?,
        @Suppress("UNUSED_PARAMETER") executor: Any?
    ) {
        (builder ?: manager.asBitmap()).listener(listener).into(target)
    }
}
