/*
 * Carries the events list and parcels it by hand. The outer writeToParcel writes its flag and
 * size, then has each EventItem append its own fields to the same parcel. The outer creator
 * mirrors this by calling EventItem.CREATOR once per item, so writer and reader advance through
 * one shared parcel position. writeString and readString keep null strings as null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class SocEventsResponse (
	val data     : List<EventItem>?,
    ) : Parcelable {

	/**
	 * Every field defaults to empty text or false except fileId, which defaults to null. The
	 * parcel round trip keeps whichever value is present, null included.
	 */
	data class EventItem(
		val eventTitle: String? = "",
		val endDate: String? = "",
		val eventDays: String? = "",
		val isPublished: Boolean? = false,
		val eventTime: String? = "",
		val isBroadcasted: Boolean? = false,
		val location: String? = "",
		val id: String? = "",
		val content: String? = "",
		val startDate: String? = "",
		val fileId: String? = null,
		val filePath: String? = "",

		): Parcelable {

		override fun describeContents(): Int {
			return 0
		}
		/**
		 * This write order is the parcel layout that createFromParcel reads back.
		 */
		override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
			parcel.writeString(eventTitle)
			parcel.writeString(endDate)
			parcel.writeString(eventDays)
			// nullable Boolean: presence flag, then the value
			if (isPublished == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				// Worked sizes: null takes one int (0), while false takes two ints (1, 0) and true
				// takes two ints (1, 1).
				parcel.writeInt(if (isPublished) 1 else 0)
			}
			parcel.writeString(eventTime)
			if (isBroadcasted == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (isBroadcasted) 1 else 0)
			}
			parcel.writeString(location)
			parcel.writeString(id)
			parcel.writeString(content)
			parcel.writeString(startDate)
			parcel.writeString(fileId)
			parcel.writeString(filePath)
		}
		companion object {
			@JvmField
			val CREATOR = EventItemCreator()
		}

		class EventItemCreator : android.os.Parcelable.Creator<SocEventsResponse.EventItem> {
			/**
			 * Each Boolean reads its presence int first and reads a second int only when that is
			 * non-zero, matching the one or two ints written. Kotlin evaluates constructor
			 * arguments left to right, which keeps the reads in field order.
			 */
			override fun createFromParcel(parcel: android.os.Parcel): SocEventsResponse.EventItem {
				// Reads must follow exactly the order of writeToParcel, since the parcel holds no
				// field names. Swapping two reads shifts every later field.
				return SocEventsResponse.EventItem(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),


				)
			}
			override fun newArray(size: Int): Array<SocEventsResponse.EventItem?> {
				return arrayOfNulls(size)
			}
		}}





	/**
	 * This CREATOR builds the whole response; EventItem has its own for single items.
	 */
	companion object {
		@JvmField
		val CREATOR = SocEventsResponseCreator()
	}

	 class SocEventsResponseCreator : android.os.Parcelable.Creator<SocEventsResponse> {
		override fun createFromParcel(parcel: android.os.Parcel): SocEventsResponse {
			// presence flag, then the size and each item
			val list: ArrayList<EventItem>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				// The written size is used as is, and an ArrayList of that capacity is allocated
				// before any item is read.
				val size = parcel.readInt()
				list = ArrayList(size)
				for (i in 0 until size) {
					// Each item reads its fields straight from the current parcel position, so
					// items come back in written order.
					list.add(EventItem.CREATOR.createFromParcel(parcel))
				}
			}
			return SocEventsResponse(
				list
			)
		}

		override fun newArray(size: Int): Array<SocEventsResponse?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A null list is written as a single 0, and an empty list as 1 then size 0, so the reader
		// restores null and empty as different values.
		if (data == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(data.size)
			for (item in data) {
				// flags is passed down unchanged. Each item adds ten strings and two to four ints.
				item.writeToParcel(dest, flags)
			}
		}
	}

}
