/*
 * Carries one nullable message through a Parcel as a single string, which CREATOR reads back
 * through the parcel constructor.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class OTPRspBd(var message: String? = "") : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null message round-trips as null, so it needs no separate presence flag.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTPRspBd> {
        override fun createFromParcel(parcel: Parcel): OTPRspBd {
            return OTPRspBd(parcel)
        }

        override fun newArray(size: Int): Array<OTPRspBd?> {
            return arrayOfNulls(size)
        }
    }
}
