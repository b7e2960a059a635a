/*
 * Carries a nullable list of church class items across Android Parcels, writing and reading each
 * field by hand. writeToParcel emits the list header and then each item's four strings.
 * CREATOR.createFromParcel reads the header and rebuilds every item through
 * ChurchClassItem.CREATOR in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ChurchClassResponse(
    val data: List<ChurchClassItem>?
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
        return "ChurchClassRespBd(data=$data)"
    }

    companion object CREATOR : Parcelable.Creator<ChurchClassResponse> {
        override fun createFromParcel(parcel: Parcel): ChurchClassResponse {
            // A 0 flag restores null rather than an empty list, so a null list and an empty list
            // both survive the round trip unchanged.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<ChurchClassItem>(size)
                // Each pass consumes exactly the four strings that one
                // ChurchClassItem.writeToParcel call wrote, so the item count read above must
                // match the number of items that follow.
                for (i in 0 until size) {
                    items.add(ChurchClassItem.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return ChurchClassResponse(list)
        }

        override fun newArray(size: Int): Array<ChurchClassResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class ChurchClassItem(
        val meetingTime: String = "",
        val meetingDays: String = "",
        val className: String = "",
        val id: String = "",
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order meetingTime, meetingDays, className, id is the wire format that the
            // constructor call in createFromParcel relies on positionally.
            parcel.writeString(meetingTime)
            parcel.writeString(meetingDays)
            parcel.writeString(className)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChurchClassItem> {
            override fun createFromParcel(parcel: Parcel): ChurchClassItem {
                // The written strings are never null because the properties are non-nullable; a
                // null read at any position makes the !! assertion throw NullPointerException.
                return ChurchClassItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChurchClassItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "AllChurchClassesItem(meetingTime=$meetingTime, meetingDays=$meetingDays, className=$className, " +
                    "id=$id)"
        }
    }

}
