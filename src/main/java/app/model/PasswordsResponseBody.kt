/*
 * Carries a nullable resetToken and message and makes the object Parcelable through a single
 * nullable string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PasswordsResponseBody(
    var resetToken: String? = "",
    var message: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only resetToken is written, and writeString accepts null.
        parcel.writeString(resetToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PasswordsRspBd(resetToken=$resetToken)"
    }

    companion object CREATOR : Parcelable.Creator<PasswordsResponseBody> {
        override fun createFromParcel(parcel: Parcel): PasswordsResponseBody {
            // The single value that is read fills resetToken positionally, and message keeps its
            // default.
            return PasswordsResponseBody(parcel.readString())
        }

        override fun newArray(size: Int): Array<PasswordsResponseBody?> {
            return arrayOfNulls(size)
        }
    }

}
