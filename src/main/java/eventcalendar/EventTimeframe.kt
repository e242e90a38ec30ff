/*
 * Two event timeframes, with the Info companion holding the number of constants.
 */
package eventcalendar

internal enum class EventTimeframe {
    NOW,
    PAST
    ;

    companion object Info {
        val size = values().size
    }
}
