/*
 * Holds one organization-join response record and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, must read them back in exactly that order, since a Parcel stores no
 * field names. The nullable non-string fields isAMember and organizationMemberStatus each get a
 * leading int flag so that null survives the round trip, while strings rely on writeString and
 * readString, which carry null themselves.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class OrgJoinRespBody(val joinDate : String?=String(),
                           val isAMember:Boolean?=false,
                           val organization : String?=String(),
                           val societyId : String?=String(),
                           val memberName : String?=String(),
                           val id : String?=String(),
                           val position : String?=String(),
                           val organizationMemberStatus : Int?=0,
                           val societyName : String?=String(),
                           val memberId : String?=String()):Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Android uses this static creator to rebuild instances: createFromParcel hands off to the
     * Parcel constructor, and newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OrgJoinRespBody> {
        override fun createFromParcel(parcel: Parcel): OrgJoinRespBody {
            return OrgJoinRespBody(parcel)
        }

        override fun newArray(size: Int): Array<OrgJoinRespBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "OrgReqToJoinRespBd(joinDate=$joinDate, isAMember=$isAMember, organization=$organization, " +
                "societyId=$societyId, memberName=$memberName, id=$id, position=$position, " +
                "organizationMemberStatus=$organizationMemberStatus, societyName=$societyName, " +
                "memberId=$memberId)"
    }
    // Nullable values are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(joinDate)
        // Flag 0 means null, and flag 1 is followed by the boolean as 1 for true or 0 for false,
        // so false is written as 1 then 0. The constructor reads the flag first, so dropping it
        // here would shift every later field.
        if (isAMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAMember) 1 else 0)
        }
        parcel.writeString(organization)
        parcel.writeString(societyId)
        parcel.writeString(memberName)
        parcel.writeString(id)
        parcel.writeString(position)
        // Same flag scheme as isAMember: a status of 3 writes 1 then 3, and null writes only 0.
        if (organizationMemberStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(organizationMemberStatus)
        }
        parcel.writeString(societyName)
        parcel.writeString(memberId)

    }

}
