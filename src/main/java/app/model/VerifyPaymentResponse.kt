/*
 * Holds three read-only strings defaulting to empty; toString prints them under a shorter label.
 */
package app.model

data class VerifyPaymentResponse (
    val id:String = "",
    val status:String = "",
    val reference:String = ""
        ) {
    override fun toString(): String {
        return "VerifyPaymentResp(id=$id, status=$status, reference=$reference)"
    }
}
