/*
 * Defines Parcelable models for a nested attendance history: a response holding an optional list
 * of parent items, each of which carries its own metadata and a list of child items. Each
 * writeToParcel writes fields in a fixed order, and the matching CREATOR.createFromParcel must
 * read them back in exactly that order. Lists are written as a count followed by each element
 * writing itself in turn, so nested items are flattened into one stream.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AttendanceParentResponseBody(
    val data: List<AttHistParentItem>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // `data` is nullable, so a presence flag comes first. Example: two items are written as 1,
        // 2, then the fields of each item; a null list is written as just 0.
        data.let { list ->
            if (list == null) {
                // The 0 flag lets the reader rebuild null rather than an empty list.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AttendanceParentRespBd(data=$data)"
    }

    companion object CREATOR : Parcelable.Creator<AttendanceParentResponseBody> {
        override fun createFromParcel(parcel: Parcel): AttendanceParentResponseBody {
            return AttendanceParentResponseBody(
                if (parcel.readInt() == 0) {
                    // A 0 flag means the list was null when written, so the count and items are
                    // absent and must not be read.
                    null
                } else {
                    // The count written by writeToParcel sets both the list capacity and how many
                    // items are read.
                    parcel.readInt().let { size ->
                        ArrayList<AttHistParentItem>(size).apply {
                            for(i in 0 until size)
                                // Each call consumes exactly the fields that one item wrote, which
                                // leaves the parcel positioned at the next item.
                                add(AttHistParentItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AttendanceParentResponseBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One dated entry with its child items; the child list and isExpanded are `var`, and both are
     * carried through the parcel.
     */
    data class AttHistParentItem(
        val dateMarked: String? = "",
        val weekType: Int? = 0,
        val id: String? = "",
        val markedBy: String? = "",
        var attHistChildRespList: List<AttHistChildResponse.AttHistChildItem>,
        var isExpanded: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dateMarked)
            // writeInt cannot take null, so a nullable Int gets a flag. Example: weekType 3 is
            // written as 1, 3, and null is written as just 0.
            if (weekType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(weekType)
            }
            parcel.writeString(id)
            parcel.writeString(markedBy)
            // The child list is non-null, so only a count precedes the items and no presence flag
            // is written.
            parcel.writeInt(attHistChildRespList.size)
            attHistChildRespList.forEach {
                it.writeToParcel(parcel, flags)
            }
            // The Boolean is stored as 1 or 0 and read back as `!= 0`.
            parcel.writeInt(if (isExpanded) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "AttHistParentItem(dateMarked=$dateMarked, weekType=$weekType, id=$id, markedBy=$markedBy, attHistChildRespList=$attHistChildRespList, isExpanded=$isExpanded)"
        }

        /**
         * Wraps a child-item list with a count-prefixed layout; AttHistParentItem stores its child
         * items directly rather than through this wrapper.
         */
        data class AttHistChildResponse(
            val attendanceData: List<AttHistChildItem>
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(attendanceData.size)
                attendanceData.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun toString(): String {
                return "ChildRespBd(attendanceData=$attendanceData)"
            }

            companion object CREATOR : Parcelable.Creator<AttHistChildResponse> {
                override fun createFromParcel(parcel: Parcel): AttHistChildResponse {
                    return AttHistChildResponse(
                        parcel.readInt().let { size ->
                            ArrayList<AttHistChildItem>(size).apply {
                                for(i in 0 until size)
                                    add(AttHistChildItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<AttHistChildResponse?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * A single member's attendance row; `reason` is its only nullable field.
             */
            data class AttHistChildItem(
                val memberCode: String = "",
                val reason: String? = null,
                val memberName: String = "",
                val id: String = "",
                val attendanceStatus: Int = 0,
                val memberId: String = "",
            ) : Parcelable {

                /**
                 * This order must match the argument order in createFromParcel below.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(memberCode)
                    parcel.writeString(reason)
                    parcel.writeString(memberName)
                    parcel.writeString(id)
                    parcel.writeInt(attendanceStatus)
                    parcel.writeString(memberId)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun toString(): String {
                    return "AttHistChildItem(memberCode=$memberCode, reason=$reason, memberName=$memberName, id=$id, attendanceStatus=$attendanceStatus, memberId=$memberId)"
                }

                companion object CREATOR : Parcelable.Creator<AttHistChildItem> {
                    override fun createFromParcel(parcel: Parcel): AttHistChildItem {
                        // Only `reason` may come back null; the other strings use `!!`, so a null
                        // read for any of them throws NullPointerException.
                        return AttHistChildItem(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<AttHistChildItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<AttHistParentItem> {
            override fun createFromParcel(parcel: Parcel): AttHistParentItem {
                // Reads follow writeToParcel's order, and weekType's value is read only when its
                // flag is nonzero.
                return AttHistParentItem(
                    parcel.readString(),
                    parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { size ->
                        ArrayList<AttHistChildResponse.AttHistChildItem>(size).apply {
                            // Reads as many child items as the count written before the list.
                            for(i in 0 until size)
                                add(AttHistChildResponse.AttHistChildItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AttHistParentItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
