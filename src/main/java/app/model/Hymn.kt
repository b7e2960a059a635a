/*
 * Holds a hymn's number and subtitle as nullable strings and makes it Parcelable, writing and
 * reading the two strings in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Hymn(
    var hymnNumber: String? = "",
    var hymnSubtitle: String? = ""
) : Parcelable {
    /**
     * Reads must match writeToParcel: number first, then subtitle, and either may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hymnNumber)
        parcel.writeString(hymnSubtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR below uses this to rebuild Hymn objects and arrays from a Parcel.
     */
    class HymnCreator : Parcelable.Creator<Hymn> {
        override fun createFromParcel(parcel: Parcel): Hymn {
            return Hymn(parcel)
        }

        override fun newArray(size: Int): Array<Hymn?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hymn> = HymnCreator()
    }
}
