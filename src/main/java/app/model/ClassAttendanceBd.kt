/*
 * Carries one attendance record across Android Parcel boundaries: a date string, week and year
 * numbers, and an optional list of per-member entries. The outer writeToParcel writes its fields
 * in a fixed order and hands each list item to the item's own writeToParcel. The creators read the
 * values back in exactly that order, so any field added or reordered must change both the writer
 * and the reader.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ClassAttendanceBd(
    var dateMarked: String = "",
    var weekType: Int = 0,
    var attendanceMemberList: List<AttendanceMemberListItem>?,
    var yearMarked: Int = 0
) : Parcelable {
    data class AttendanceMemberListItem(
        var reason: String = "",
        var attendanceStatus: Int = 0,
        var memberId: String = ""
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            with(parcel) {
                writeString(reason)
                writeInt(attendanceStatus)
                writeString(memberId)
            }
        }

        class AttendanceMemberListItemCreator : Parcelable.Creator<AttendanceMemberListItem> {
            override fun createFromParcel(parcel: Parcel): AttendanceMemberListItem {
                // readString()!! throws if a null string was written; the writer always writes
                // non-null properties, so the reads line up.
                return AttendanceMemberListItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AttendanceMemberListItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AttendanceMemberListItem> = AttendanceMemberListItemCreator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(dateMarked)
            writeInt(weekType)
            // A flag int is written first so the reader can tell null from empty. An empty list
            // writes 1 then size 0 and reads back as an empty list.
            if (attendanceMemberList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(attendanceMemberList!!.size)

                for (i in attendanceMemberList!!.indices)
                    attendanceMemberList!![i].writeToParcel(parcel, p1)
            }

            writeInt(yearMarked)
        }
    }

    class ClassAttendanceBdCreator: Parcelable.Creator<ClassAttendanceBd> {
        override fun createFromParcel(parcel: Parcel): ClassAttendanceBd {
            return ClassAttendanceBd(
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    MutableList(parcel.readInt()) { AttendanceMemberListItem.CREATOR.createFromParcel(parcel) },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ClassAttendanceBd?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassAttendanceBd> = ClassAttendanceBdCreator()
    }
}
