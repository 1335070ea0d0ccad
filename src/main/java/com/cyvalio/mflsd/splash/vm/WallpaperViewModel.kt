/*
 * Loads wallpaper categories and pages of wallpapers, reading WallpaperCache first and asking the
 * repository only on a miss. A cache hit is published at once and no request is made. A network
 * success is published, then written to the cache under the same key and folder, so a repeat call
 * with the same inputs is served from the cache. Categories go into the shared _wallpaperType,
 * while each page request gets its own LiveData returned to the caller. _currentWallpaperType
 * records the last type requested.
 */
package com.cyvalio.mflsd.splash.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dream.baselib.base.BaseViewModel
import com.cyvalio.mflsd.splash.bean.WallpaperTag
import com.cyvalio.mflsd.splash.bean.WallpaperWithContents
import com.cyvalio.mflsd.splash.repo.WallpaperRepository
import com.cyvalio.mflsd.splash.util.WallpaperCache

/**
 * 壁纸 ViewModel
 * 管理壁纸相关的业务逻辑和数据
 */
class WallpaperViewModel : BaseViewModel() {
    private val mainRepo = WallpaperRepository()

    // 缓存键前缀
    private val CACHE_KEY_WALLPAPER_TYPE_PREFIX = "wallpaper_type_cache_"
    /**
     * Joined with type, typeId and page to key a cached page, as traced in getWallpapersList.
     */
    private val CACHE_KEY_WALLPAPER_LIST_PREFIX = "wallpaper_list_"

    // LiveData
    val _wallpaperType = MutableLiveData<WallpaperTag>()
    /**
     * Read-only view of the field below. Because it is a getter, it reads the field only on
     * access, so declaring it first is harmless.
     */
    val currentWallpaperType: LiveData<String> get() = _currentWallpaperType
    /**
     * Reads "DYNAMIC_WALLPAPER" until the first getWallpaperTypesWithContents call.
     */
    private val _currentWallpaperType = MutableLiveData<String>("DYNAMIC_WALLPAPER")

    /**
     * 获取壁纸类型列表
     * @param type 系统类型标识
     */
    fun getWallpaperTypesWithContents(context: Context, type: String) {
        // Set before the cache lookup, so it reflects the request whether it hits the cache,
        // succeeds or fails.
        _currentWallpaperType.value = type

        // 先尝试从缓存获取
        val cacheKey = "${CACHE_KEY_WALLPAPER_TYPE_PREFIX}${type}"
        // The folder depends only on type, so both methods put the same type's entries in one
        // folder.
        val folderName = WallpaperCache.getCacheFolderName(type)
        val cachedData =
            WallpaperCache.readFromCache(context, cacheKey, folderName, WallpaperTag::class.java)

        // On a hit the method returns early, without a loading call and without refreshing from
        // the network. For example, a second call with type "X" reads key "wallpaper_type_cache_X"
        // and stops here.
        if (cachedData != null) {
            // 缓存有数据，直接使用
            _wallpaperType.value = cachedData as WallpaperTag?
            return
        }

        // 缓存没有数据，从网络获取
        safeApiCallWithLoading(
            request = { mainRepo.getWallpaperTag(type) },
            onSuccess = { response: WallpaperTag ->
                // 更新UI
                _wallpaperType.value = response
                // 缓存数据
                WallpaperCache.writeToCache(context, cacheKey, folderName, response)
                Log.d(TAG, "获取${type}类型分类成功")
            },
            onError = { errorMsg ->
                Log.e(TAG, "获取${type}类型分类失败: $errorMsg")
            }
        )
    }

    /**
     * 获取指定壁纸分类下的内容列表
     * @param context 上下文
     * @param type 系统类型标识
     * @param typeId 分类ID
     * @param page 当前页码
     * @param size 每页数量
     */
    fun getWallpapersList(
        context: Context,
        type: String,
        typeId: Int,
        page: Int,
        size: Int
    ): MutableLiveData<WallpaperWithContents> {
        // A new LiveData for each call, so concurrent page requests never share a value.
        val data: MutableLiveData<WallpaperWithContents> = MutableLiveData()

        // 先尝试从缓存获取
        val cacheKey = "${CACHE_KEY_WALLPAPER_LIST_PREFIX}${type}_${typeId}_${page}"
        // The key covers type, typeId and page, e.g. type "X", typeId 3 and page 2 give
        // "wallpaper_list_X_3_2". Size is not part of it.
        val folderName = WallpaperCache.getCacheFolderName(type)
        val cachedData =
            WallpaperCache.readFromCache(context, cacheKey, folderName, WallpaperWithContents::class.java)

        // On a hit the value is set before the return. An observer attached afterwards still
        // receives it, because LiveData delivers its current value to new observers. On a miss the
        // value arrives only in onSuccess, and on error it is never set.
        if (cachedData != null) {
            // 缓存有数据，直接使用
            data.value = cachedData as WallpaperWithContents?
            return data
        } else {
            // 缓存没有数据，从网络获取
            safeApiCallWithLoading(
                request = {
                    mainRepo.getWallpaperContents(
                        typeId,
                        page,
                        size
                    )
                },
                onSuccess = { response ->
                    data.value = response
                    // 缓存数据
                    WallpaperCache.writeToCache(context, cacheKey, folderName, response)
                },
                onError = {
                    Log.e(TAG, "获取${type}类型壁纸列表失败: $it")
                }
            )
        }
        return data
    }

    /**
     * These error helpers log the same messages as the instance callbacks, but they do not call
     * showError.
     */
    companion object {
        // The callbacks above in the static form the Java callbacks call.
        @JvmStatic fun onWallpaperTypesError(vm: WallpaperViewModel, type: String, errorMsg: String?): Any =
            Log.e(vm.TAG, "获取${type}类型分类失败: $errorMsg")

        @JvmStatic fun onWallpapersListError(vm: WallpaperViewModel, type: String, errorMsg: String?): Any =
            Log.e(vm.TAG, "获取${type}类型壁纸列表失败: $errorMsg")

        /**
         * The caller must pass a LiveData meant for WallpaperWithContents. The star-projected
         * parameter is cast back without a runtime check of its element type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onWallpapersLoaded(
            data: MutableLiveData<*>, context: Context, cacheKey: String, folderName: String, response: WallpaperWithContents
        ): Any {
            (data as MutableLiveData<WallpaperWithContents>).value = response
            // The UI is updated first and the cache second, the same order as the instance
            // onSuccess. The result is whatever writeToCache returns.
            return WallpaperCache.writeToCache(context, cacheKey, folderName, response)
        }
    }
}
