/*
 * Handles a click on a row's image by asking for storage permission through the screen that hosts
 * the adapter, then switching the image to ic_join_normal. The host comes from the adapter's
 * listener, an ObjectCallback whose type picks both the target's class and the numeric code given
 * to PermissionResultHandler together with the clicked bean. Only run has an effect, because
 * onStart and onEnd are empty.
 */
package app.callback

import android.widget.ImageView

import com.dream.baselib.utils.PermissionResultHandler
import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdTask
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.splash.ui.ActivityCollect
import com.cyvalio.splash.ui.CollectRingtonesFragment
import com.cyvalio.splash.ui.HomeFragment
import com.cyvalio.splash.ui.ListPageActivity
import com.cyvalio.splash.ui.ObjectCallback
import com.cyvalio.splash.ui.SearchActivity

/**
 * Implements AdTask with a fixed adapter, bean and image view, so one instance serves a single
 * click.
 */
class ImageRingtoneClickTask(val adapter: MusicAdapter, val bean: Data, val image: ImageView) : AdTask {
    override fun onStart() {

    }

    override fun run() {
        // With no listener set, no permission is requested, but the image is still changed below.
        adapter.listener?.let { objectCallback ->
            objectCallback as ObjectCallback
            // Type 0 means ActivityCollect, 1 CollectRingtonesFragment, 2 HomeFragment, 3
            // ListPageActivity and any other value SearchActivity; a target of another class
            // throws ClassCastException.
            when (objectCallback.type) {
                0 -> {
                    // The handler code is always the callback type plus one, so type 0 gives code
                    // 1 and the else branch gives 5.
                    PermissionUtils.requestStoragePermissions(
                        objectCallback.target as ActivityCollect,
                        PermissionResultHandler(1, bean, (objectCallback.target as ActivityCollect))
                    )
                }
                1 -> {
                    (objectCallback.target as CollectRingtonesFragment).run {
                        // Fragment hosts pass requireActivity(), which throws
                        // IllegalStateException when the fragment is not attached, while the
                        // handler keeps the fragment itself.
                        PermissionUtils.requestStoragePermissions(
                            requireActivity(),
                            PermissionResultHandler(2, bean, this)
                        )
                    }
                }
                2 -> {
                    (objectCallback.target as HomeFragment).run {
                        PermissionUtils.requestStoragePermissions(
                            requireActivity(),
                            PermissionResultHandler(3, bean, this)
                        )
                    }
                }
                3 -> {
                    (objectCallback.target as ListPageActivity).run {
                        PermissionUtils.requestStoragePermissions(
                            this,
                            PermissionResultHandler(4, bean, this)
                        )
                    }
                }
                else -> {
                    (objectCallback.target as SearchActivity).run {
                        PermissionUtils.requestStoragePermissions(
                            this,
                            PermissionResultHandler(5, bean, this)
                        )
                    }
                }
            }

        }
        // Runs after the request call returns, whether or not a listener was found.
        image.setImageResource(R.drawable.ic_join_normal)
    }

    override fun onEnd() {
    }
}
