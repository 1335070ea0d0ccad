package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.request.RequestListener
import com.dream.baselib.utils.AppUtils
import com.bumptech.glide.request.target.Target

/** The code's entry to a Glide bitmap request: `oOoooĚ(ctx).O000oŠ(activity)` is `Glide.with(activity)`. */
object oOooou11aoOooou44eu11a {
    @JvmStatic
    fun `oOoooĚoOoooюĚ`(@Suppress("UNUSED_PARAMETER") context: Context) = this

    fun `O000oŠO000o͗Š`(activity: FragmentActivity) = OOOou17aOOOou585u17a_2(Glide.with(activity), null)

    // The app's Glide pools and context, as the merged registry builder reads them.
    val `oOOooşoOOooವş`: BitmapPool get() = Glide.get(AppUtils.getContext()).bitmapPool
    val `O0O0oŦO0O0oࢼŦ`: ArrayPool get() = Glide.get(AppUtils.getContext()).arrayPool
    val `O00ooťO00ooӂť` get() = O0oo0u174O0oo0u1009u174_2.GlideContext(AppUtils.getContext())
}

/** A Glide request under the code's names: asBitmap, load(url), into(target). */
class OOOou17aOOOou585u17a_2 internal constructor(
    private val manager: RequestManager,
    private val builder: RequestBuilder<Bitmap>?
) {
    fun `O0OooūO0Oooېū`() = OOOou17aOOOou585u17a_2(manager, manager.asBitmap())

    fun `Ooo00ƕOoo00ชƕ`(url: String?) = OOOou17aOOOou585u17a_2(manager, (builder ?: manager.asBitmap()).load(url))

    /** Glide delivers to the target on the main thread; options and executor are the request's own. */
    fun `OoOoƒOoOoतƒ`(
        target: Target<Bitmap>,
        listener: RequestListener<Bitmap>?,
        @Suppress("UNUSED_PARAMETER") options: Any?,
        @Suppress("UNUSED_PARAMETER") executor: Any?
    ) {
        (builder ?: manager.asBitmap()).listener(listener).into(target)
    }
}
