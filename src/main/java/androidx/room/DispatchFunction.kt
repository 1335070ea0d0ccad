/*
 * Routes single-argument callbacks through one function object: each instance pairs a captured
 * target with an index, and invoke casts the target and the argument to whatever the chosen branch
 * expects. The branches cover view-binding inflation by reflection, a weak-reference identity
 * check, and handlers for several wallpaper screens that start activities, toggle selection,
 * rebuild pager tabs, feed an adapter or close a popup. Only indexes 8 and 9 produce a real value,
 * while every other index, including unknown ones, yields Unit. Passing a target or argument of
 * the wrong type for the index fails at the cast with a ClassCastException.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.LogUtils
import com.dream.baselib.utils.toSafeString
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperTag
import com.cyvalio.mflsd.splash.bean.WallpaperType
import com.cyvalio.mflsd.splash.bean.WallpaperWithContents
import com.cyvalio.splash.ui.ActivityCollect
import com.cyvalio.splash.ui.ActivityWallPaperPage
import com.cyvalio.splash.ui.BannerFragment
import com.cyvalio.splash.ui.ListPageActivity
import com.cyvalio.splash.ui.MyCollectionActivity
import com.cyvalio.splash.ui.SettingWallpagerActivity
import com.cyvalio.splash.ui.WallpagerFragment
import com.cyvalio.splash.ui.WallpaperListFragment
import com.cyvalio.mflsd.splash.util.WallpaperArrayHolder
import com.daldavel.utils.PlayListUtils
import com.daldavel.utils.SetWallPagerUtils
import com.lxj.xpopup.core.BottomPopupView
import popup.DialogBuilder
import com.lxj.xpopup.core.PopupInfo
import listener.SetWallpaperItemClickListener
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import okio.Path

/**
 * Shared Function1 for several callbacks: [captureIndex] selects the body,
 * [target] is the value captured for it.
 */
class DispatchFunction(@JvmField val target: Any?, @JvmField val captureIndex: Int) :
    (Any?) -> Any? {

    /**
     * Dispatches on captureIndex alone, so the caller must pair each index with a matching target
     * type, for example index 12 needs a MyCollectionActivity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (captureIndex) {
        8-> {
            val layoutInflater = target as LayoutInflater
            val inflateMethod = p1 as Class<*>
            // The receiver passed to Method.invoke is null, so the looked-up
            // inflate(LayoutInflater) must be static on the given class, which matches generated
            // ViewBinding classes; the result is cast to ViewBinding.
            inflateMethod.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ViewBinding
        }
        9 -> {
            // Returns true only when the weak reference still points at this same activity
            // instance; a cleared reference yields null and so false.
            val activity = target as Activity
            (p1 as WeakReference<*>).get() == activity
        }
        // ActivityCollect collect event handler.
        10 -> {
            val ctx = target as ActivityCollect
            val wallpaper = p1 as CollectedWallpaper
            // Outside edit mode a tap opens the pager; in edit mode it only toggles the item's
            // selection.
            if (!ctx.editMode) {
                val contents = WallpaperContents(
                    wallpaper.id,
                    wallpaper.url.toSafeString(),
                    wallpaper.screenshotUrl.toSafeString(),
                    wallpaper.page,
                    wallpaper.size
                )
                // 根据类型获取对应的壁纸列表
                val typeList = when (wallpaper.type) {
                    // The list is rebuilt from the collection of the tapped item's type, so the
                    // pager only pages through wallpapers of that one type.
                    WallpaperType.STATIC.apiValue -> ctx.staticWallpapers.map {
                        WallpaperContents(
                            it.id, it.url, it.screenshotUrl, it.page, it.size
                        )
                    }

                    WallpaperType.DYNAMIC.apiValue -> ctx.dynamicWallpapers.map {
                        WallpaperContents(
                            it.id, it.url, it.screenshotUrl, it.page, it.size
                        )
                    }
                    else -> emptyList()
                }
                // 查找点击的壁纸在列表中的实际位置
                val wallpaperIndex = typeList.indexOfFirst {
                    // The match is by id, so if the tapped id is the third entry of
                    // staticWallpapers, initial_position becomes 2.
                    it.id == wallpaper.id
                }
                if (wallpaperIndex != -1) {
                    // The tapped item is cached under its id before the activity starts, so the
                    // pager screen can find it there.
                    WallpaperArrayHolder.cache[contents.id] = contents
                    val intent = Intent(ctx, ActivityWallPaperPage::class.java)
                    val bundle = Bundle()
                    // 传递该类型的完整壁纸列表
                    val allWallpapers = typeList
                    // A type other than static or dynamic gives an empty list, so the index is -1
                    // and the else branch runs instead.
                    bundle.putSerializable("wallpaper_list", allWallpapers as Serializable)
                    // 传递初始位置
                    bundle.putString("wallpaperType", wallpaper.type)
                    bundle.putInt("initial_position", wallpaperIndex)
                    intent.putExtras(bundle)
                    ctx.startActivity(intent)
                    LogUtils.logDebug("ActivityCollect", "传递的wallpaper ID数据: ${contents.id}")
                } else {
                    // Reached when the tapped id is absent from its type's list; nothing is
                    // started.
                    Toast.makeText(ctx, "壁纸数据异常", Toast.LENGTH_SHORT).show()
                }
            } else {
                // 多选模式下的选择逻辑
                wallpaper.apply {
                    // Toggling flips the same object the adapter shows, so the adapter refresh
                    // below displays the new state before the selected count is recomputed.
                    isSelected = !isSelected
                }
                ctx.refreshCollectAdapter()
                ctx.countSelected()
            }
            Unit
        }
        // BannerFragment click handler: opens the list page for the banner's type.
        11 -> {
            val ctx = target as BannerFragment
            // position 0..3 maps to mType "1".."4". Any other value opens nothing.
            when (ctx.position) {
                0 -> {
                    // requireContext and requireActivity throw IllegalStateException if the
                    // fragment is not attached when the click arrives.
                    val intent = Intent(ctx.requireContext(), ListPageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("mType", "1")
                    intent.putExtras(bundle)
                    ctx.requireActivity().startActivity(intent)
                }
                1 -> {
                    val intent = Intent(ctx.requireContext(), ListPageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("mType", "2")
                    intent.putExtras(bundle)
                    ctx.requireActivity().startActivity(intent)
                }
                2 -> {
                    val intent = Intent(ctx.requireContext(), ListPageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("mType", "3")
                    intent.putExtras(bundle)
                    ctx.requireActivity().startActivity(intent)
                }
                3 -> {
                    val intent = Intent(ctx.requireContext(), ListPageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("mType", "4")
                    intent.putExtras(bundle)
                    ctx.requireActivity().startActivity(intent)
                }
            }
            Unit
        }
        // MyCollectionActivity click: closes the screen.
        12 -> {
            val ctx = target as MyCollectionActivity
            ctx.finish()
            Unit
        }
        // SettingWallpagerActivity click handler: shows the set-wallpaper popup.
        13 -> {
            val ctx = target as SettingWallpagerActivity
            // Enabling popupConfig before handing it to SetWallPagerUtils makes show() use the
            // enabled configuration; the listener is likewise set before show().
            val builder = DialogBuilder(ctx as Context)
            (builder.popupConfig as PopupInfo).enabled = true
            val listener = SetWallpaperItemClickListener()
            val utils = SetWallPagerUtils(ctx)
            utils.mOnItemClickListener = listener
            utils.dialogConfig = builder.popupConfig as PopupInfo
            utils.show()
            Unit
        }
        // WallpagerFragment.
        14 ->  {
            // A null tag leaves typeList null, so no pages are created.
            val tagList = p1 as WallpaperTag?

            val typeList = if (tagList != null) {
                tagList.typeList
            } else null

            val wallpagerFragment = target as WallpagerFragment
            // Clearing first stops a repeated call from appending a second set of pages to the
            // shared list.
            wallpagerFragment.fragments.clear()
            val viewPager2 = wallpagerFragment.binding!!.viewPager
            val fragments = wallpagerFragment.fragments
            typeList?.forEach { wallPapertag->
               val fragment = WallpaperListFragment(wallPapertag.id,wallpagerFragment.selectedType)
                fragments.add(fragment)
            }
            wallpagerFragment.binding!!.viewPager.adapter =
                WallpagerFragment.MyPagerAdapter(wallpagerFragment.requireActivity()).apply {
                    // The adapter receives the same list instance the fragment holds, so the
                    // fragment and adapter see the same pages.
                    this.fragmentList = fragments
                }
            // Tab i takes the name of typeList[i], matching page i built in the loop above.
            TabLayoutMediator(
                viewPager2.let { wallpagerFragment.binding!!.tabLayout },
                wallpagerFragment.binding!!.viewPager,
                { tab, position -> tab.text = typeList!![position].name }
            ).attach()
            Unit
        }
        // WallpaperListFragment adapter submit.
        16 -> {
            val ctx = target as WallpaperListFragment
            val tempDataList = p1 as WallpaperWithContents?
            if (tempDataList != null) {
                // The single result is wrapped in a one-element list; a null result leaves the
                // adapter unchanged.
                ctx.wallpaperAdapter.setWallpapers(listOf(tempDataList))
            }
            Unit
        }
        17 -> {
            // PlayListUtils is used only through its BottomPopupView type here, and dismissing
            // closes that popup.
            val dialog: BottomPopupView = target as PlayListUtils
            dialog.dismiss()
            Unit
        }
        else -> Unit
    }
}
