/*
 * Checks NumberFormatter's short display of counts, and that the app's string resources load under
 * Robolectric.
 */
package numbers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberFormatterTest {

    @Test
    fun countsShowInThousandsAndMillionsTruncated() {
        val formatter = NumberFormatter()
        assertEquals("999", formatter.format(999))
        // 1999 shows as 1.9k rather than 2.0k, so the fraction is cut off, not rounded. 2000 drops
        // the zero decimal and shows 2k.
        assertEquals("1.9k", formatter.format(1999))
        assertEquals("2k", formatter.format(2000))
        assertEquals("2.5m", formatter.format(2_500_000))
    }

    @Test
    fun appResourcesLoadUnderRobolectric() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("App", app.getString(R.string.app_name))
    }
}
