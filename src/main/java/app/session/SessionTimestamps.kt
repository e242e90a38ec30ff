/*
 * Contract for reading, setting and clearing a session's start and pause timestamps as Long
 * values.
 */
package app.session

interface SessionTimestamps {
    val startTimestamp: Long
        get
    val pauseTimestamp: Long
        get
    fun setPauseTimestamp(pauseTimestamp: Long)
    fun clearTimestamps()
    fun setStartTimestamp(startTimestamp: Long)
}
