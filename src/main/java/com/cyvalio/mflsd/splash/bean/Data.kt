package com.cyvalio.mflsd.splash.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.permission.BeanParcelCreator

/**
 * 铃声数据 Bean 类。
 *
 *
 * 该类表示一条铃声数据，包含音频、图片、标题、歌手等信息。该类实现了 Parcelable 接口，以便在 Android 的 Intent 或 Bundle 中传递数据。
 *
 * @property audiourl 音频文件的 URL。
 * @property charge 收费信息。
 * @property duration 时长。
 * @property icon 图标 URL。
 * @property id 唯一标识符。
 * @property imgurl 封面或相关图像的 URL。
 * @property listencount 收听次数。
 * @property mp3sz MP3 文件的大小。
 * @property singer 歌手名称。
 * @property title 标题。
 * @property isSelect 表示是否被选择，默认值为 false。
 */
@SuppressLint("ParcelCreator")
@Keep
data class Data(
    val audiourl: String,
    val aword: String,
    val charge: String,
    val duration: Int,
    val icon: String,
    val id: String,
    val imgurl: String,
    val listencount: String,
    val mp3sz: Long,
    val rtst: String,
    val singer: String,
    val tfns: String,
    val title: String,
    var isSelect: Boolean = false
) : Parcelable  {
    /** Row status the search screen sets after a ringtone is set (3); not parcelled. */
    var audioStatus: Int = 0

    override fun describeContents(): Int = 0

    /**
     * Write order and types define the parcel layout; CREATOR must read the same sequence, with
     * duration as Int and mp3sz as Long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(audiourl)
        dest.writeString(aword)
        dest.writeString(charge)
        dest.writeInt(duration)
        dest.writeString(icon)
        dest.writeString(id)
        dest.writeString(imgurl)
        dest.writeString(listencount)
        dest.writeLong(mp3sz)
        dest.writeString(rtst)
        dest.writeString(singer)
        dest.writeString(tfns)
        dest.writeString(title)
        // isSelect travels as an int, 1 for true and 0 for false, so it must be read back with
        // readInt.
        dest.writeInt((if (isSelect) 1 else 0))
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field that Parcel can find.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = BeanParcelCreator(1)
    }
}
