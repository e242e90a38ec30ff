package testing

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.rules.ExternalResource

/**
 * Posting is open from 6:00 to 23:00 device time: [set] gives the device the time zone where it is
 * midday now; the zone is put back after each test.
 */
class DeviceNoon : ExternalResource() {
    private val zone = TimeZone.getDefault()

    fun set() = TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).hour)))

    override fun after() = TimeZone.setDefault(zone)
}
