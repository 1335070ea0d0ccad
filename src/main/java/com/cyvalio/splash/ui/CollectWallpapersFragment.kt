/*
 * Loads a saved wallpaper list from the local cache into a three-column grid and toggles an
 * empty-state label. cacheType picks the cache key and must be assigned before initView runs. All
 * the work happens in initView; the other lifecycle hooks are empty.
 */
package com.cyvalio.splash.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.AppLogger
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.utils.JsonUtils
import com.cyvalio.mflsd.databinding.FragmentCollectWallpapersBinding
import com.cyvalio.mflsd.splash.adapter.WallpagerCacheAdapter
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import kotlinx.coroutines.AppUtils

class CollectWallpapersFragment : BaseFragment<FragmentCollectWallpapersBinding>() {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException, and initView
     * reads it unconditionally.
     */
    lateinit var cacheType: String

    lateinit var collectAdapter: WallpagerCacheAdapter

    override fun initView() {
        collectAdapter = WallpagerCacheAdapter(requireActivity())
        binding!!.recyclerView.apply {
            layoutManager = GridLayoutManager(requireActivity(),3)
            adapter = collectAdapter
        }

        // 加载本地缓存
        val cacheKeyTypeStr = if (cacheType == "1") "Dynamic_Cache"
        else "Static_Cache"
        val json = AppUtils.getCache(cacheKeyTypeStr)

        // A parse failure is logged with the cache key and handled the same as an empty cache.
        val wallpaperList:List<WallpaperContents> = if (json.isNotEmpty()) {
            try {
                JsonUtils.fromJsonArray(WallpaperContents::class.java, json)
            } catch (e: Exception) {
                AppLogger.e("解析列表失败: $cacheKeyTypeStr", e)
                emptyList() // 解析失败返回空列表
            }
        } else {
            emptyList() // 无缓存时返回空列表
        }

        collectAdapter.setList(wallpaperList)
        collectAdapter.listener = BaseFragmentWrapper(this)

        // tvZanwu is visible only when no wallpaper was loaded.
        if (wallpaperList.size > 0){
            binding!!.tvZanwu.visibility = View.GONE
        }else{
            binding!!.tvZanwu.visibility = View.VISIBLE
        }
    }

    override fun initData() {}

    override fun initListener() {}

    override fun initObserver() {}

    override fun initOther() {}
}
