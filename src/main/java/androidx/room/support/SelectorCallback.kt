/*
 * Implements a one-argument function whose invoke picks a branch by selector and reads the three
 * captured values as that branch's fixed types. Selector 1 turns a permission result into a call
 * to a list-and-flag callback, and shows a reject dialog on denial. Selector 2 toggles a tapped
 * track in the JSON list stored under "music_list" and redraws its row. The fallback branch opens
 * the wallpaper page for a tapped cached wallpaper and passes the collected list, its type and the
 * tap position.
 */
package androidx.room.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bumptech.glide.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.baselib.utils.FirstGrantedPermission
import com.dream.baselib.utils.FourthGrantedPermission
import com.dream.baselib.utils.JsonUtils
import com.dream.baselib.utils.PermissionUtils
import com.dream.baselib.utils.SecondGrantedPermission
import com.dream.baselib.utils.ThirdGrantedPermission
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.adapter.WallpagerAdapter
import com.cyvalio.mflsd.splash.adapter.WallpagerCacheAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperType
import com.cyvalio.splash.ui.ActivityWallPaperPage
import com.cyvalio.splash.ui.BaseFragmentWrapper
import com.cyvalio.splash.ui.CollectWallpapersFragment
import com.hjq.permissions.permission.base.IPermission
import kotlinx.coroutines.getPrefString
import kotlinx.coroutines.putJsonList
import permissionlib.PermissionLists
import java.io.Serializable

// Runs one of several callback bodies, chosen by selector, with the captured arguments.
class SelectorCallback(
    val selector: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : (Any?) -> Any? {

    /**
     * Maps to selector 1 with message as firstArg, function as secondArg and context as thirdArg,
     * which is not the parameter order.
     */
    constructor(context: Context, message: String, function: Function2<List<*>, Boolean, *>) :
        this(1, message, function, context)

    /**
     * Every branch returns Unit, so the return value only satisfies the function type.
     */
    override fun invoke(arg: Any?): Any? {
        // Each branch casts the captured values to fixed types, so a selector paired with the
        // wrong arguments throws ClassCastException. Any selector other than 0 to 3 takes the
        // wallpaper-cache branch.
        when (selector) {
            1 -> {
                val function = secondArg as Function2<List<*>, Boolean, *>
                val context = thirdArg as Context
                val message = firstArg as String
                val isGranted = arg as Boolean
                // Every result is logged at debug level before the branch on it.
                LogUtils.logDebug("PermissionUtils", "wrapsShowPermissionsRejectDialog:  $isGranted")
                // Granted passes the four fixed markers. Denied shows the dialog for the
                // read-media-images permission and still calls back, with an empty list.
                if (isGranted) {
                    // A grant always sends the same four markers, in this order, with the flag
                    // true.
                    val granted = buildList<Any> {
                        add(FirstGrantedPermission)
                        add(SecondGrantedPermission)
                        add(ThirdGrantedPermission)
                        add(FourthGrantedPermission)
                    }
                    function.invoke(granted, isGranted)
                } else {
                    val permission: IPermission = PermissionLists.getReadMediaImagesPermission()
                    PermissionUtils.showPermissionsRejectDialog(context, permission, message)
                    // The callback is invoked on both outcomes, so it must tell them apart by the
                    // flag or by the list size.
                    function.invoke(emptyList<Any>(), isGranted)
                }
                return Unit
            }
            2 -> {
                // The tapped view is not used; the row is reached through holder.
                val view = arg as View
                val adapter = firstArg as MusicAdapter
                val musicData = secondArg as Data
                val holder = thirdArg as BaseViewHolder
                val MUSIC_KEY = MusicAdapter.INITIAL_INDEX
                // The stored list is read fresh on every tap, and both paths below write it back
                // under the same key.
                val jsonList = getPrefString("music_list")
                var currentList: List<Data> = emptyList()
                // An empty stored string skips parsing. A parse failure is logged and leaves
                // currentList empty, so the tap falls through to the add path.
                if (jsonList.isNotEmpty()) {
                    try {
                        currentList = JsonUtils.fromJsonArray(Data::class.java, jsonList)
                    } catch (e: Exception) {
                        LogUtils.logAppError("解析列表失败: music_list", e)
                    }
                }

                // This toggles by title: if any stored entry shares the title, every entry with
                // that title is removed.
                if (currentList.isNotEmpty() && currentList.any { it.title == musicData.title }) {
                    // Builds a filtered copy that keeps the stored order. For example, with stored
                    // [A, B, A2], where A2 has the same title as A, tapping A leaves [B].
                    val newList = arrayListOf<Data>()
                    for (existingItem in currentList) {
                        if (existingItem.title != musicData.title) {
                            newList.add(existingItem)
                        }
                    }
                    // Saved under the same key, so the next tap parses the shortened list.
                    putJsonList("music_list", newList)
                    // Only the tapped row is redrawn.
                    adapter.notifyItemChanged(holder.position)
                } else {
                    // The adapter's playlist is rebuilt from the stored list, deduplicated by
                    // equals, then the tapped item is appended if absent. For example, stored [A,
                    // A, B] and tapped C give [A, B, C].
                    adapter.playlist.clear()
                    // uniqueList is the adapter's own playlist object, not a copy, so the adapter
                    // holds the rebuilt list afterwards.
                    val uniqueList = adapter.playlist
                    for (itemFromSavedList in currentList) {
                        if (!uniqueList.contains(itemFromSavedList)) {
                            uniqueList.add(itemFromSavedList)
                        }
                    }
                    // Reaching this path means no stored entry has the tapped title. This check
                    // compares by equals instead.
                    if (!uniqueList.contains(musicData)) {
                        uniqueList.add(musicData)
                    }
                    // The whole deduplicated list is saved, so duplicates already in storage are
                    // dropped as well.
                    putJsonList("music_list", uniqueList)
                    adapter.notifyItemChanged(holder.position)
                }
                return Unit
            }
            3 -> {
                val view = arg as View
                val adapter = firstArg as WallpagerAdapter
                val GRID_SPAN_COUNT = WallpagerAdapter.DEFAULT_TYPE
                return Unit
            }
            else -> {
                val view = arg as View
                val adapter = firstArg as WallpagerCacheAdapter
                val item = secondArg as WallpaperContents
                val holder = thirdArg as BaseViewHolder
                val GRID_SPAN_COUNT = WallpagerCacheAdapter.INITIAL_COUNT
                // The listener is read once per tap and is used only through the casts below.
                val clickListener = adapter.listener
                // With no listener the tap does nothing. A listener that is not a
                // BaseFragmentWrapper wrapping a CollectWallpapersFragment throws on the casts.
                if (clickListener != null) {
                    val position = holder.position
                    val callback = clickListener as BaseFragmentWrapper
                    val fragment = callback.fragment as CollectWallpapersFragment
                    val intent = Intent(fragment.requireContext(), ActivityWallPaperPage::class.java)
                    val bundle = Bundle()
                    // The extra comes from the fragment's collectAdapter rather than from adapter
                    // above, and the Serializable cast throws if that list's type is not
                    // serializable.
                    val wallpapers = fragment.collectAdapter.data as Serializable
                    bundle.putSerializable("wallpaper_list", wallpapers)
                    // Only cacheType "1" selects DYNAMIC, and any other value gives STATIC.
                    val type = if (fragment.cacheType == "1") WallpaperType.DYNAMIC else WallpaperType.STATIC
                    // The receiver gets the type's apiValue string rather than the enum.
                    bundle.putString("wallpaperType", type.apiValue)
                    // This is the holder's position in this adapter, sent with the full collected
                    // list.
                    bundle.putInt("initial_position", position)
                    intent.putExtras(bundle)
                    // requireContext and requireActivity throw IllegalStateException when the
                    // fragment is not attached, so a tap that reaches here after detach throws.
                    fragment.requireActivity().startActivity(intent)
                }
                return Unit
            }
        }
    }
}
