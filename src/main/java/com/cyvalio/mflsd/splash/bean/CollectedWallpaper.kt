/*
 * Room entity stored in the collected_wallpaper table and keyed by id; isDynamic and isStatic
 * compare type with the WallpaperType api values, so any other type makes both false.
 */
package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity(tableName = "collected_wallpaper")
data class CollectedWallpaper(

    @PrimaryKey
    val id: Int,

    val url: String,

    val type: String,

    var screenshotUrl: String,

    var page: Int,

    var size: Int
) : Serializable {

    /**
     * Transient keeps the selection flag out of Java serialization, so a deserialized copy starts
     * unselected.
     */
    @Transient
    var isSelected: Boolean = false

    val isDynamic: Boolean
        get() = type == WallpaperType.DYNAMIC.apiValue

    val isStatic: Boolean
        get() = type == WallpaperType.STATIC.apiValue
}
