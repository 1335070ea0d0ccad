package com.cyvalio.mflsd.splash.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.permission.PermissionParcelCreator

@SuppressLint("ParcelCreator")
@Keep
data class ContentBean(
    val id: String,
    val url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes id then url; CREATOR must read them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find it by reflection.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ContentBean> = PermissionParcelCreator(0)
    }
}
