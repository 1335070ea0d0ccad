/*
 * Thin suspend wrappers over ResourceApi. Each call goes through safeApiCall, which runs it and
 * returns an ApiResult for callers to check instead of throwing. The repository keeps no other
 * state, so every call is independent.
 */
package com.cyvalio.mflsd.splash.repo

import app.resource.ResourceApi
import com.cyvalio.mflsd.splash.bean.RingtoneBean
import com.cyvalio.mflsd.splash.bean.WallpaperBean
import com.cyvalio.mflsd.splash.bean.WallpaperList
import com.cyvalio.mflsd.splash.bean.WallpaperTag
import com.cyvalio.mflsd.splash.bean.WallpaperWithContents
import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.network.safeApiCall

/**
 * Each instance builds its api from NetworkClient.retrofit at construction, so NetworkClient.init
 * must have run first (App.onCreate does that).
 */
class WallpaperRepository {
    // Each repository builds its own ResourceApi proxy from the shared Retrofit instance.
    val api: ResourceApi = NetworkClient.retrofit.create(ResourceApi::class.java)

    // Each call suspends until the answer comes back, wrapped by safeApiCall as an ApiResult.
    suspend fun getType(type: String): ApiResult<WallpaperBean> =
        safeApiCall(false) { api.getType(type) }

    /**
     * Same endpoint and response as getType; only the declared return type differs, because
     * WallpaperTag aliases WallpaperBean.
     */
    suspend fun getWallpaperTag(type: String): ApiResult<WallpaperTag> =
        safeApiCall(false) { api.getType(type) }

    /**
     * page and size go to the server unchanged; no bounds are checked here.
     */
    suspend fun getWallpaperContents(typeId: Int, page: Int, size: Int): ApiResult<WallpaperWithContents> =
        safeApiCall(false) { api.getWallpaperContents(typeId, page, size) }

    /**
     * Takes the category ID as a String, while getWallpaperContents takes it as an Int.
     */
    suspend fun getWallpaperList(typeId: String): ApiResult<WallpaperList> =
        safeApiCall(false) { api.getWallpaperList(typeId) }

    /**
     * The three strings are passed through in the same order.
     */
    suspend fun getRingtoneTypeList(px: String, ps: String, typeId: String): ApiResult<RingtoneBean> =
        safeApiCall(false) { api.getRingtoneTypeList(px, ps, typeId) }

    suspend fun getSearchList(w: String): ApiResult<RingtoneBean> =
        safeApiCall(false) { api.getSearchList(w) }
}
