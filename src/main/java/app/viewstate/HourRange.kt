/*
 * Converts two 24-hour values to 12-hour ones: 15 becomes 3, while 12, 0 and anything at or below
 * 12 stay unchanged.
 */
package app.viewstate

class HourRange(
        closingTime: Int,
        openingTime: Int
) {
    companion object

    val closingHour: Int = if (closingTime > 12) {
        closingTime - 12
    } else {
        closingTime
    }

    val openingHour: Int = if (openingTime > 12) {
        openingTime - 12
    } else {
        openingTime
    }
}
