/*
 * Holds guest registration fields as nullable strings defaulting to empty, also named
 * RegisterGuestBody.
 */
package app.model

typealias RegisterGuestBody = RegisterGuestRqBd

data class RegisterGuestRqBd(
        var firstName:String? = "",
        var lastName:String? = "",
        var email:String? = "",
        var phone:String? = "",
        var password:String? = ""
)
