/*
 * Wraps a nullable list of organization entries and makes both the wrapper and each entry
 * Parcelable. The outer writeToParcel writes a presence flag and the list size, then has each
 * OrganizationItem write itself. The outer Parcel constructor mirrors this by reading the flag and
 * the count, then calling OrganizationItem.CREATOR once per entry. Entries are written back to
 * back with no separators, so each item's read order must match its write order exactly, or every
 * following item is misread.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class OrgsRespBody(val data: List<OrganizationItem>?):Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<OrgsRespBody> {
        override fun createFromParcel(parcel: Parcel): OrgsRespBody {
            return OrgsRespBody(parcel)
        }

        override fun newArray(size: Int): Array<OrgsRespBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "OrgsRespBd(data=$data)"
    }

    // A presence flag, then the item count, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { OrganizationItem.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * For example, two items write 1, then 2, then each item's fields. A null list writes only 0.
     * An empty list writes 1 then 0 and reads back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    /**
     * Its parceled form sits inline inside the outer list encoding, with no flag or length of its
     * own, so the outer count alone tells the reader how many entries to decode.
     */
    data class OrganizationItem(val organizationName:String?= "",
                                    val inauguratedDate:String?= "",
                                    val inauguratedNumber:Int? =0,
                                    val systemOrganizationId:String?= "",
                                    val id: String?= ""):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrganizationItem> {
            override fun createFromParcel(parcel: Parcel): OrganizationItem {
                return OrganizationItem(parcel)
            }

            override fun newArray(size: Int): Array<OrganizationItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "OrganizationsItem(organizationName=$organizationName, inauguratedDate=$inauguratedDate, " +
                    "inauguratedNumber=$inauguratedNumber, systemOrganizationId=$systemOrganizationId, " +
                    "id=$id)"
        }

        /**
         * Reads in the order writeToParcel writes: two strings, a flagged int, then two more
         * strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(organizationName)
            parcel.writeString(inauguratedDate)
            // Flag 0 stands for null; otherwise 1 is followed by the value, so 12 is written as 1
            // then 12.
            if (inauguratedNumber == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(inauguratedNumber)
            }
            parcel.writeString(systemOrganizationId)
            parcel.writeString(id)
        }
    }

}
