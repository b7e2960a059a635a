/*
 * Lets a book's listing data travel in an Android Parcel: writeToParcel writes the fields in a
 * fixed order and CREATOR rebuilds a Book by reading them in that same order, so the two sequences
 * must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Book(
    var bookName:String? = "",
    var bookPrice:String? = "",
    var bookType:String? = "",
    var start:Int? = 0,
    var end:Int? = 0,
    var bookCover:String? = "",
    var bookId:String? = "",
    var available:Boolean? = false
):Parcelable{

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written without a presence flag because Parcel strings can carry null
        // themselves.
        parcel.writeString(bookName)
        parcel.writeString(bookPrice)
        parcel.writeString(bookType)
        if (start == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(start!!)
        }
        if (end == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(end!!)
        }
        parcel.writeString(bookCover)
        parcel.writeString(bookId)
        if (available == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (available!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Book> {
        override fun createFromParcel(parcel: Parcel): Book {
            // Kotlin evaluates arguments left to right, so each nullable field reads its flag
            // before its value; start = 5 was written as 1, 5 and reads back as 5, while a flag of
            // 0 yields null without reading a value.
            return Book(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }
    }

}
