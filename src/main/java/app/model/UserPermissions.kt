/*
 * Holds two mutable integer fields, both required when constructed.
 */
package app.model

data class UserPermissions (
    var classLeader:Int,
    var orgHead:Int
)
