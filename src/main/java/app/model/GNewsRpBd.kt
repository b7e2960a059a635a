/*
 * Wraps a list of DataItem objects so the whole feed can travel in an Android Parcel, and NewsFeed
 * is another name for it. writeToParcel writes the item count and then each item. The Parcel
 * constructor reads them back in that same order, and CREATOR exposes this path to the platform.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

typealias NewsFeed = GNewsRpBd

data class GNewsRpBd(val data: List<DataItem>) : Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<DataItem>().apply {
            // The count written first bounds the loop, and a count of 0 gives an empty list. Items
            // must be read in exactly the order they were written.
            parcel.readInt().let {
                for (i in 0 until it) {
                    add(DataItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the Parcel constructor knows how many items follow.
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class NewsFeedCreator : Parcelable.Creator<GNewsRpBd> {
        override fun createFromParcel(parcel: Parcel): GNewsRpBd {
            return GNewsRpBd(parcel)
        }

        override fun newArray(size: Int): Array<GNewsRpBd?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GNewsRpBd> = NewsFeedCreator()
    }
}
