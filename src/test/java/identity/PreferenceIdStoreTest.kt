/*
 * Tests the id holders FirstInstallId, EventSessionId and EventFunnelId over one
 * SharedPreferencesStore named ids. The ids live in the preferences rather than in the holders. So
 * a new holder on the same preferences reads what an earlier one wrote, and the session and funnel
 * ids do not overwrite each other.
 */
package identity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences2.SharedPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceIdStoreTest {

    private val preferences = SharedPreferencesStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("ids", Context.MODE_PRIVATE)
    )

    @Test
    fun installIdIsMadeOnceAndKept() {
        val installId = FirstInstallId(preferences)
        assertFalse(installId.hasId())
        // getId makes the id on first use, which is why hasId turns true after it.
        val first = installId.getId()
        assertTrue(installId.hasId())
        // A later reader of the same preferences gets the same id.
        assertEquals(first, FirstInstallId(preferences).getId())
    }

    @Test
    fun createIdReplacesTheIdAndKeysAreIndependent() {
        val sessionId = EventSessionId(preferences)
        val funnelId = EventFunnelId(preferences)
        val session = sessionId.getId()
        val funnel = funnelId.getId()
        assertNotEquals(session, funnel)

        // createId makes a new id and stores it, as a fresh reader confirms, and leaves the funnel
        // id untouched.
        val newSession = sessionId.createId()
        assertNotEquals(session, newSession)
        assertEquals(newSession, EventSessionId(preferences).getId())
        assertEquals(funnel, funnelId.getId())
    }
}
