/*
 * Converts a nullable list of account component items to and from an Android Parcel. The outer
 * type writes a presence flag and a count, then has each item write its own fields. Reading goes
 * through CREATOR into the parcel constructors, which must read values in exactly the order they
 * were written.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class MemberRolesRespBd(
    val data: List<AllAccountsSemiComponentsItem>?
) : Parcelable {
    // A leading 0 marks a null list, otherwise 1 is followed by the size and the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { AllAccountsSemiComponentsItem.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only a single 0, while an empty list writes 1 then 0, so the two stay
        // distinct after a round trip.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // Items are written back to back with no separator, and the reader uses the count to
            // know how many to rebuild; two items write 1, 2, then the first item's fields and
            // then the second's.
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Android rebuilds the object through a static field named CREATOR, and naming the companion
     * object this way provides it.
     */
    companion object CREATOR : Parcelable.Creator<MemberRolesRespBd> {
        override fun createFromParcel(parcel: Parcel): MemberRolesRespBd {
            return MemberRolesRespBd(parcel)
        }

        override fun newArray(size: Int): Array<MemberRolesRespBd?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The defaults apply only to direct construction; the parcel constructor passes every read
     * value through, so nulls survive a round trip.
     */
    data class AllAccountsSemiComponentsItem(
        val accountId: String? = "",
        val semiComponentShortName: String? = "",
        val semiComponentId: String? = "",
        val semiComponentHasChild: Boolean? = false,
        val semiComponentLink: String? = "",
        val semiComponentSort: Int? = 0,
        val accessLevel: Int? = 0,
        val id: String? = "",
        val semiComponentName: String? = "",
        val parentId: String? = ""
    ) : Parcelable {
        // Nullable Boolean and Int values are preceded by a flag: 0 for null, 1 for a value
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountId)
            parcel.writeString(semiComponentShortName)
            parcel.writeString(semiComponentId)
            // True is written as 1, 1, false as 1, 0 and null as a single 0, which matches the
            // flag-then-value read in the constructor.
            if (semiComponentHasChild == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (semiComponentHasChild) 1 else 0)
            }
            parcel.writeString(semiComponentLink)
            // The sort value and the access level use the same flag-then-value form, so a sort of
            // 5 writes 1, 5.
            if (semiComponentSort == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(semiComponentSort)
            }
            if (accessLevel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(accessLevel)
            }
            // These three strings must match the order of the constructor's last three reads.
            parcel.writeString(id)
            parcel.writeString(semiComponentName)
            parcel.writeString(parentId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AllAccountsSemiComponentsItem> {
            override fun createFromParcel(parcel: Parcel): AllAccountsSemiComponentsItem {
                return AllAccountsSemiComponentsItem(parcel)
            }

            override fun newArray(size: Int): Array<AllAccountsSemiComponentsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
