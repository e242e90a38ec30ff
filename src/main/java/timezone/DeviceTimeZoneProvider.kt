/*
 * Returns the ID of the JVM's default TimeZone as the device time zone.
 */
package timezone

import java.util.TimeZone

class DeviceTimeZoneProvider : TimeZoneProvider {

    override fun getTimeZoneId(): String {
        return TimeZone.getDefault().id
    }
}
