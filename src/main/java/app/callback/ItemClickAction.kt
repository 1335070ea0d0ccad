/*
 * Acts as a click callback whose behaviour is chosen by kind. Kind 0 handles a tap on a ringtone
 * row in a MusicAdapter. In edit mode it toggles the item's selection and whether the item is in
 * adapter.downloads. Otherwise, if the given LinearLayout is visible, it opens PlayActivity with
 * the item; if the layout is not visible, it marks the item selected and starts playback from the
 * tapped row through the host's audio service. Any other kind forwards its four constructor values
 * and the argument to WallpaperViewModel.onWallpapersLoaded and returns that call's result. For
 * kind 0 the host screen is found through the adapter's listener, an ObjectCallback whose type
 * says which class its target is.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.bean.WallpaperWithContents
import com.cyvalio.mflsd.splash.vm.WallpaperViewModel
import com.cyvalio.splash.ui.ActivityCollect
import com.cyvalio.splash.ui.CollectRingtonesFragment
import com.cyvalio.splash.ui.HomeFragment
import com.cyvalio.splash.ui.ListPageActivity
import com.cyvalio.splash.ui.ObjectCallback
import com.cyvalio.splash.ui.PlayActivity
import com.cyvalio.splash.ui.SearchActivity

/**
 * The four constructor values are typed Any and cast inside invoke, so their meaning depends on
 * kind. For kind 0 they are the MusicAdapter, the Data item, a LinearLayout and the
 * BaseViewHolder; for other kinds they are a MutableLiveData, a Context and two Strings.
 */
class ItemClickAction(
    val kind: Int,
    val adapter: Any,
    val data: Any,
    val view: Any,
    val holder: Any,
) : Function1<Any, Any> {
    /**
     * Kind 0 evaluates to Unit, and other kinds evaluate to the wallpaper call's result; a value
     * of the wrong type for its kind fails with ClassCastException at the first cast.
     */
    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
            val adapter = adapter as MusicAdapter
            val data = data as Data
            val view = view as LinearLayout
            val holder = holder as BaseViewHolder
            it as View

            val currentlyPlayingId: Int = MusicAdapter.INITIAL_INDEX
            if (adapter.isEditMode) {
                // A selected item is deselected and removed from downloads. An unselected item is
                // selected and added only when not already present, so repeated taps never put
                // duplicates in downloads.
                if (data.isSelect) {
                    data.isSelect = false
                    adapter.downloads.remove(data)
                } else {
                    data.isSelect = true
                    if (!adapter.downloads.contains(data)) {
                        adapter.downloads.add(data)
                    }
                }
                // Redraws the whole list so every row shows its new selection state.
                adapter.notifyDataSetChanged()
            } else if (view.visibility == View.VISIBLE) {
                val listener = adapter.listener
                // With no listener set, this branch does nothing.
                if (listener != null) {
                    val callback = listener as ObjectCallback
                    // Type 0 means ActivityCollect, 1 CollectRingtonesFragment, 2 HomeFragment and
                    // 3 ListPageActivity, with any other value treated as SearchActivity; a target
                    // of a different class makes the cast throw.
                    when (callback.type) {
                        0 -> {
                            val activity = callback.target as ActivityCollect
                            val intent = Intent(activity, PlayActivity::class.java)
                            val bundle = Bundle()
                            // The tapped item travels to PlayActivity as a Parcelable under the
                            // key "item".
                            bundle.putParcelable("item", data)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }

                        1 -> {
                            val fragment = callback.target as CollectRingtonesFragment
                            // requireContext and requireActivity throw if the fragment is not
                            // attached.
                            val intent = Intent(fragment.requireContext(), PlayActivity::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("item", data)
                            intent.putExtras(bundle)
                            fragment.requireActivity().startActivity(intent)
                        }

                        2 -> {
                            val fragment = callback.target as HomeFragment
                            val intent = Intent(fragment.requireContext(), PlayActivity::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("item", data)
                            intent.putExtras(bundle)
                            fragment.requireActivity().startActivity(intent)
                            // Only the home, list and search screens get a flag after the launch;
                            // the two collect screens set none.
                            fragment.pendingAdOnStart = true // 跳转成功设置为true
                        }

                        3 -> {
                            val activity = callback.target as ListPageActivity
                            val intent = Intent(activity, PlayActivity::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("item", data)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                            activity.pendingAdOnStart = true // 跳转成功设置为true
                        }

                        else -> {
                            val activity = callback.target as SearchActivity
                            val intent = Intent(activity, PlayActivity::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("item", data)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                            activity.shouldShowAd = true // 跳转成功设置为true
                        }
                    }
                }
            } else {
                // selectedId is set before the listener check, so the row is marked even when no
                // listener exists.
                adapter.selectedId = data.id
                val listener = adapter.listener
                if (listener != null) {
                    // The position indexes into the host's musicAdapter.data, which is handed over
                    // whole as the playlist; for example, tapping the third row passes the full
                    // list with index 2.
                    val position = holder.position
                    val callback = listener as ObjectCallback
                    when (callback.type) {
                        0 -> {
                            val activity = callback.target as ActivityCollect
                            // If audioService is null, the safe call skips playback, but the
                            // selection change and redraw still happen.
                            activity.audioService?.setPlaylist(
                                activity.musicAdapter.data,
                                position
                            )
                        }

                        1 -> {
                            val fragment = callback.target as CollectRingtonesFragment
                            fragment.audioService?.setPlaylist(
                                fragment.musicAdapter.data,
                                position
                            )
                        }

                        2 -> {
                            val fragment = callback.target as HomeFragment
                            fragment.audioService?.setPlaylist(
                                fragment.musicAdapter.data,
                                position
                            )
                        }

                        3 -> {
                            val activity = callback.target as ListPageActivity
                            activity.audioService?.setPlaylist(
                                activity.musicAdapter.data,
                                position
                            )
                        }

                        else -> {
                            val activity = callback.target as SearchActivity
                            activity.audioService?.setPlaylist(
                                activity.musicAdapter.data,
                                position
                            )
                        }
                    }
                }
                // Redraws the list so the row matching the new selectedId is shown as selected.
                adapter.notifyDataSetChanged()
            }
            Unit
        }

        else -> {
            // Arguments go in the order LiveData, Context, the two Strings, then the
            // WallpaperWithContents taken from the callback's own argument.
            WallpaperViewModel.onWallpapersLoaded(
                adapter as MutableLiveData<*>,
                data as Context,
                view as String,
                holder as String,
                it as WallpaperWithContents,
            )
        }
    }
}
