/*
 * A Parcelable.Creator shared by two bean types and chosen by kind. Kind 0 rebuilds a ContentBean
 * from two strings and an int. Any other kind rebuilds a Data from fourteen reads, including one
 * long and two ints. Every null string read becomes an empty string, and isSelect is true only
 * when the stored int is 1.
 */
package app.permission

import android.os.Parcel
import android.os.Parcelable
import com.cyvalio.mflsd.splash.bean.ContentBean
import com.cyvalio.mflsd.splash.bean.Data

/**
 * The Parcelable creator of the beans: kind 0 reads a [ContentBean], any other kind a [Data], each
 * in the order its writeToParcel writes.
 */
@Suppress("UNCHECKED_CAST")
class BeanParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        // Kotlin evaluates arguments left to right, so the reads happen in the order written.
        0 -> ContentBean(source.readString().orEmpty(), source.readString().orEmpty(), source.readInt())
        else -> Data(
            audiourl = source.readString().orEmpty(),
            aword = source.readString().orEmpty(),
            charge = source.readString().orEmpty(),
            duration = source.readInt(),
            icon = source.readString().orEmpty(),
            id = source.readString().orEmpty(),
            imgurl = source.readString().orEmpty(),
            listencount = source.readString().orEmpty(),
            mp3sz = source.readLong(),
            rtst = source.readString().orEmpty(),
            singer = source.readString().orEmpty(),
            tfns = source.readString().orEmpty(),
            title = source.readString().orEmpty(),
            isSelect = source.readInt() == 1
        )
    } as T

    /**
     * The element class follows the same kind as createFromParcel. For example, kind 0 with size 3
     * gives an array of three null ContentBean slots.
     */
    override fun newArray(size: Int): Array<T?> =
        (if (kind == 0) arrayOfNulls<ContentBean>(size) else arrayOfNulls<Data>(size)) as Array<T?>
}
