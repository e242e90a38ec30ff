/*
 * Checks that VersionInfo reads mandatoryVersion from a map and gives 0.0.0 for a missing
 * suggested version. It also checks that AppVersion compares number by number, with missing
 * trailing parts counting as zero.
 */
package app.version

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.version2.AppVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class VersionInfoTest {

    @Test
    fun requirementsReadTheirVersionsAndMissingOnesAreZero() {
        val info = VersionInfo(mapOf("mandatoryVersion" to "2.10.1"))

        assertEquals(AppVersion("2.10.1"), info.mandatory)
        assertEquals(AppVersion("0.0.0"), info.suggested)
    }

    @Test
    fun versionsCompareByComponentNotByText() {
        // As text, "2.10.0" sorts before "2.9.9", but by component 10 is greater than 9.
        assertTrue(AppVersion("2.10.0") > AppVersion("2.9.9"))
        assertTrue(AppVersion("3") > AppVersion("2.255.255"))
        // "1.2" and "1.2.0" are equal because the missing third part counts as zero.
        assertEquals(AppVersion("1.2"), AppVersion("1.2.0"))
    }
}
