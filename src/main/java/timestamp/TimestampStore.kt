/*
 * Defines reading a nullable timestamp and writing a new one.
 */
package timestamp

interface TimestampStore {
    val timestamp: Long?
    fun setTimestamp(value: Long)
}
