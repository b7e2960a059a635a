/*
 * Holds one member's details as strings, with optional payment records that default to null.
 */
package app.model

data class ClassMembers(
    var member_id: String = "",
    var member_name: String = "",
    var member_status: String = "",
    var position_id: String = "",
    var status_id: String = "",
    var contact: String = "",
    var payment_details: List<OfferingRecord>? = null
)
