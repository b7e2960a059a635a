/*
 * Carries a book purchase's access code, authorization URL and reference, also named
 * PayStackResponse.
 */
package app.model

typealias PayStackResponse = BuyBookOnPayStackResp

data class BuyBookOnPayStackResp(
    val accessCode: String = "",
    val authorizationUrl: String = "",
    val reference: String = "",
)
