/*
 * Holds a nullable list of class members, each with fixed identity fields and editable reason and
 * attendance fields.
 */
package app.model

data class ClassMembersResponse(val data:List<ClassMember>?) {

    override fun toString(): String {
        // The printed label differs from the class name, so log searches must use this text.
        return "ClassMembersRespBd(data=$data)"
    }

    /**
     * Every parameter has a default, so a no-argument constructor exists; reason and
     * attendanceStatus are var yet still part of equals and hashCode, so changing them changes
     * equality.
     */
    data class ClassMember(val memberCode:String = "",
                                 val firstName: String = "",
                                 val lastName: String = "",
                                 val id: String = "",
                                 var reason: String = "",
                                 var attendanceStatus:Int = -1
                                 ) {
        override fun toString(): String {
            return "AllClassMembersItem(memberCode=$memberCode, firstName=$firstName," +
                    " lastName=$lastName, id=$id, " +
                    "reason=$reason, attendanceStatus=$attendanceStatus)"
        }
    }
}
