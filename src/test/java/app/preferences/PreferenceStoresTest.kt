/*
 * Checks PreferenceValueStore and two long stores over a SharedPreferencesStore backed by a
 * private preferences file named "test". ThemeMode is stored under its enum name. The two long
 * stores share one key but return different values when the key is absent.
 */
package app.preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences2.SharedPreferencesStore
import app.prefs.PreferencesLongStore
import app.prefs2.PreferenceLong
import app.state2.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's key-value settings on Android's SharedPreferences, as the cache module builds them.
 */
@RunWith(RobolectricTestRunner::class)
class PreferenceStoresTest {

    private val preferences = SharedPreferencesStore(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("test", Context.MODE_PRIVATE)
    )

    @Test
    fun themeModeIsKeptByNameAndCleared() {
        val darkMode = PreferenceValueStore(preferences, "DARKMODE_STATE_KEY")
        assertNull(darkMode.load())

        darkMode.write(ThemeMode.LIGHT)
        // The raw string under the key is the enum name "LIGHT".
        assertEquals("LIGHT", preferences.getString("DARKMODE_STATE_KEY"))
        // A new store on the same key reads the enum back, so the value lives in the preferences
        // and not only in the first instance.
        assertEquals(ThemeMode.LIGHT, PreferenceValueStore(preferences, "DARKMODE_STATE_KEY").load())

        darkMode.clear()
        // clear removes the key instead of writing an empty value.
        assertFalse(preferences.contains("DARKMODE_STATE_KEY"))
    }

    @Test
    fun absentLongIsNullForTheNullableStoreAndZeroForTheOther() {
        val nullable = PreferencesLongStore(preferences, "LAST_ACCOUNT_CREATION_TIME_KEY")
        val zeroed = PreferenceLong(preferences, "LAST_ACCOUNT_CREATION_TIME_KEY")
        assertNull(nullable.load())
        // For an absent key, PreferenceLong returns 0 where PreferencesLongStore returns null.
        assertEquals(0L, zeroed.load())

        zeroed.write(0L)
        // Writing 0 makes the key present, so the nullable store now reads 0 instead of null.
        assertEquals(0L, nullable.load())

        nullable.write(1_700_000_000_000L)
        assertEquals(1_700_000_000_000L, zeroed.load())
        // getBooleanOrNull returns null for a key that was never written.
        assertNull(preferences.getBooleanOrNull("absent"))
    }
}
