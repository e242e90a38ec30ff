/*
 * Named date format patterns; SHORT gives month/day/year with slashes.
 */
package app.dateformat

enum class DateFormatPattern(val format: String) {
    SHORT("MM/dd/yyyy"),
}
