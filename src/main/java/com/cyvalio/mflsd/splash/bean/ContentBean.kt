/*
 * Parcelable record of an id, url and integer type that writes its own fields but leaves reading
 * them back to a BeanParcelCreator built with 0.
 */
package com.cyvalio.mflsd.splash.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.permission.BeanParcelCreator

@SuppressLint("ParcelCreator")
@Keep
data class ContentBean(
    val id: String,
    val url: String,
    val type: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes id, url, then type; CREATOR must read them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeInt(type)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when it
         * unparcels this class.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ContentBean> = BeanParcelCreator(0)
    }
}
