/*
 * Holds three nullable text fields, each defaulting to an empty string.
 */
package app.model

data class Lent(
    var dayNumber:String? ="",
    var title:String? ="",
    var day:String? =""
) {
    override fun toString(): String = "Lent(dayNumber=$dayNumber, title=$title, day=$day)"
}
