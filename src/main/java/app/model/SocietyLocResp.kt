/*
 * Wraps a list of society records whose fields, including latitude and longitude, are all non-null
 * strings with no parsing.
 */
package app.model

data class SocietyLocResp(
    val data: List<Society>
) {
    data class Society(
        val callContact: String,
        val churchCode: String,
        val dateEstablished: String,
        val email: String,
        val foundationStone: String,
        val gpsAddress: String,
        val id: String,
        val latitude: String,
        val longitude: String,
        val region: String,
        val societyName: String,
        val town: String
    )
}
