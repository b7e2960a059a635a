/*
 * Carries a nullable list of announcement items across Android Parcels, with every field written
 * and read by hand. writeToParcel emits the list header and then hands each item to
 * AnnouncementItem.writeToParcel. CREATOR.createFromParcel reads the same header back and rebuilds
 * each item through AnnouncementItem.CREATOR. A Parcel stores no field names, so the write order
 * and the read order must match exactly.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementResponse(
    val data: List<AnnouncementItem>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // A leading 0/1 marks whether the list is present, followed by its size and items
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return "SocAnnouncementRespBd(data=$data)"
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementResponse> {
        override fun createFromParcel(parcel: Parcel): AnnouncementResponse {
            // A 0 flag restores null instead of an empty list, so null and empty stay distinct;
            // for example, an empty list writes 1 then 0 and reads back as an empty list.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel becomes the initial capacity, and each loop pass
                // consumes exactly the seven values that one AnnouncementItem.writeToParcel call
                // wrote.
                val items = ArrayList<AnnouncementItem>(size)
                for (i in 0 until size) {
                    items.add(AnnouncementItem.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return AnnouncementResponse(list)
        }

        override fun newArray(size: Int): Array<AnnouncementResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class AnnouncementItem(
        val isBroadCasted: Boolean = false,
        val endDate: String = "",
        val isPublished: Boolean = false,
        val id: String = "",
        val title: String = "",
        val message: String = "",
        val startDate: String = "",
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are stored as ints 1 or 0, and the reader treats any non-zero int as true.
            parcel.writeInt(if (isBroadCasted) 1 else 0)
            // The sequence flag, endDate, flag, id, title, message, startDate is the wire format;
            // createFromParcel passes values positionally in this same order, so reordering either
            // side shifts every later field.
            parcel.writeString(endDate)
            parcel.writeInt(if (isPublished) 1 else 0)
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(startDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AnnouncementItem> {
            override fun createFromParcel(parcel: Parcel): AnnouncementItem {
                return AnnouncementItem(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AnnouncementItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "AllSocietyAnnouncementItem(isBroadCasted=$isBroadCasted, endDate=$endDate, isPublished=$isPublished, " +
                    "id=$id, title=$title, message=$message, startDate=$startDate)"
        }
    }


}
