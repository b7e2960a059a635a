/*
 * Carries a logged-in member's account fields and lets Android pass them between components
 * through a Parcel. writeToParcel flattens the fields in declaration order, and the CREATOR
 * companion rebuilds them by reading the same sequence back into the constructor. Both sides must
 * change together when a field is added, removed or reordered. Strings go through
 * writeString/readString directly, while each nullable Boolean or Int is preceded by an int
 * presence flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class LoginResponseMember(
    val lastLogin: String? = "",
    val firstTimeLogin: Boolean? = false,
    val joined: String? = "",
    val accountType: Int? = 0,
    val id: String? = "",
    val memberId: String? = "",
    val classId: String? = "",
    val hasVerifiedOtp: Boolean? = false,
    val isActive: Boolean? = false,
    val email: String? = null,
    val firstName: String? = "",
    val username: String? = "",
    val token: String? = ""
) : Parcelable {

    /**
     * Field order here is the wire format; createFromParcel reads by position, so any mismatch
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastLogin)
        // A null Boolean writes just 0; true writes 1 then 1, and false writes 1 then 0.
        firstTimeLogin.let { value ->
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                val intVal = if (value) 1 else 0
                parcel.writeInt(intVal)
            }
        }
        parcel.writeString(joined)
        // An accountType of 3 is written as 1 then 3, so the reader consumes two ints for it.
        accountType.let { value ->
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
        parcel.writeString(id)
        parcel.writeString(memberId)
        parcel.writeString(classId)
        hasVerifiedOtp.let { value ->
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                val intVal = if (value) 1 else 0
                parcel.writeInt(intVal)
            }
        }
        isActive.let { value ->
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                val intVal = if (value) 1 else 0
                parcel.writeInt(intVal)
            }
        }
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(username)
        parcel.writeString(token)
    }

    /**
     * Returns 0 because no file descriptors are stored in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "LgnRespBdMember(lastLogin=$lastLogin, firstTimeLogin=$firstTimeLogin, joined=$joined, " +
                "accountType=$accountType, id=$id, memberId=$memberId, classId=$classId, " +
                "hasVerifiedOtp=$hasVerifiedOtp, isActive=$isActive, email=$email, " +
                "firstName=$firstName, username=$username, token=$token)"

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable framework requires.
     */
    companion object CREATOR : Parcelable.Creator<LoginResponseMember> {
        override fun createFromParcel(parcel: Parcel): LoginResponseMember {
            // Nullable values are preceded by a presence flag (0 = null)
            return LoginResponseMember(
                parcel.readString(),
                parcel.readInt().let {
                    // Reads the flag first; only a nonzero flag consumes the value int, and any
                    // nonzero value becomes true.
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LoginResponseMember?> {
            return arrayOfNulls(size)
        }
    }
}
