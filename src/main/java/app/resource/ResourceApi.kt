package app.resource

import com.cyvalio.mflsd.splash.bean.RingtoneBean
import com.cyvalio.mflsd.splash.bean.WallpaperBean
import com.cyvalio.mflsd.splash.bean.WallpaperList
import com.cyvalio.mflsd.splash.bean.WallpaperWithContents
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's resource calls: wallpaper categories and lists, ringtone lists and search.
 */
interface ResourceApi {
    /** Categories of one system type ("STATIC_WALLPAPER" / "DYNAMIC_WALLPAPER"). */
    @GET("wallpaper/types")
    suspend fun getType(@Query("type") type: String): WallpaperBean

    /** One page of a category. */
    @GET("wallpaper/contents")
    suspend fun getWallpaperContents(
        @Query("typeId") typeId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): WallpaperWithContents

    /** Every wallpaper of a category. */
    @GET("wallpaper/list")
    suspend fun getWallpaperList(@Query("typeId") typeId: String): WallpaperList

    /** Page px (from 1) of ps ringtones of a category. */
    @GET("ringtone/list")
    suspend fun getRingtoneTypeList(
        @Query("px") px: String,
        @Query("ps") ps: String,
        @Query("typeId") typeId: String
    ): RingtoneBean

    /** Ringtones whose title holds w. */
    @GET("ringtone/search")
    suspend fun getSearchList(@Query("w") w: String): RingtoneBean
}
