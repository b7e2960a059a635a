/*
 * Lets a Gson-mapped news post travel through Intents and Bundles as a Parcelable. The whole
 * object, nested attributes and images included, is written as one JSON string. The creator
 * rebuilds it with Gson, so the nested classes need no Parcelable code of their own.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One news post as the news API sends it: its id and attributes (title, content, date and the
 * cover image, whose own attributes hold the image formats).
 */
data class DataItem(val id: Int = 0, val attributes: Attributes? = null) : Parcelable {
    data class Attributes(
        val title: String? = null,
        val content: String? = null,
        val publishedAt: String? = null,
        val defaultImage: DefaultImage? = null,
        val formats: Formats? = null
    ) {
        data class DefaultImage(val data: DataItem? = null)
        data class Formats(val large: Large? = null, val small: Small? = null) {
            data class Large(val url: String? = null)
            data class Small(val url: String? = null)
        }
    }

    // The item travels as its JSON form, the same form the news API sends it in.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataItem> = object : Parcelable.Creator<DataItem> {
            // readString returns the JSON written above. A field added to any nested class
            // therefore travels without changes here. DefaultImage.data can itself hold a
            // DataItem.
            override fun createFromParcel(parcel: Parcel): DataItem = Gson().fromJson(parcel.readString(), DataItem::class.java)
            override fun newArray(size: Int) = arrayOfNulls<DataItem>(size)
        }
    }
}
