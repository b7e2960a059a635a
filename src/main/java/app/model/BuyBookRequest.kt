/*
 * Pairs a book id with a device id, both defaulting to empty strings.
 */
package app.model

data class BuyBookRequest(
    val bookId:String = "",
    val deviceId: String = ""
)
