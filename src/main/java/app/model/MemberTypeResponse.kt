/*
 * Wraps a nullable list of member-type entries, each an id and type string defaulting to empty.
 */
package app.model

data class MemberTypeResponse(
    val data: List<MemberTypeItem>?
){
    data class MemberTypeItem(
        val id: String = "",
        val type: String = ""
    ){
        override fun toString(): String {
            return "AllMemberTypesItem(id=$id, type=$type)"
        }
    }
    override fun toString(): String {
        return "MemTypeRespBd(data=$data)"
    }
}
