package app.model

/**
 * Defaults are empty strings, so a no-argument instance holds no nulls.
 */
data class BuyBookOnPayStackResp(
    val accessCode: String = "",
    val authorizationUrl: String = "",
    val reference: String = "",
)
