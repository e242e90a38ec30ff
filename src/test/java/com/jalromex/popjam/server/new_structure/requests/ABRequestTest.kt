/*
 * Exercises ABRequest in a Robolectric application context. It reads the feature values bundled
 * with the app, picks one experiment and the state key from them, shows that a server fetch is
 * refused while the static URL and VERSION are unset, and covers what init stores for a version
 * name with no dot.
 */
package com.jalromex.popjam.server.new_structure.requests

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.jalromex.popjam.model.ab.ExperimentUUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A/B values: the bundled defaults, looked up by experiment UUID. */
@RunWith(RobolectricTestRunner::class)
class ABRequestTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun bundledDefaultsGiveEachExperimentByItsUuidAndTheStateKey() {
        // Reads the defaults packaged with the app, with no server involved.
        val values = ABRequest.getFeatureValuesData(context)

        // Lookup goes by the experiment's UUID; get() fails the test if that experiment is absent
        // from the bundled values.
        val rejam = ABRequest.getFeatureValue(values, ExperimentUUID.REJAM_SWITCH).get()
        assertEquals(ExperimentUUID.REJAM_SWITCH.toString(), rejam.experimentUUID)
        // The bundled default for this experiment is a true value.
        assertTrue(rejam.gameData.isValue)
        // The state key is read from the same values object as the experiments.
        assertEquals("default", ABRequest.getStateKey(values).get())
    }

    @Test
    fun serverFetchRefusesBeforeInit() {
        // An application started by an earlier test in this JVM may have initialised it.
        listOf("URL", "VERSION").forEach { ABRequest::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // The two statics were cleared by reflection just above, so this fresh instance hits the
        // not-initialised check however earlier tests left them.
        val error = assertThrows(NullPointerException::class.java) { ABRequest().serverResult }
        assertEquals("You must initialise AB tests before using this class", error.message)
    }

    @Test
    fun initTakesAVersionNameWithoutADot() {
        // Edits the shadow package manager's stored package info, so init reads the version name
        // "7" from the context.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "7"

        ABRequest.init(context)
        // With no dot in "7", init stores this fallback text in VERSION. The field is private and
        // static, so it is read by reflection with a null receiver.
        assertEquals("error setting version name", ABRequest::class.java.getDeclaredField("VERSION").apply { isAccessible = true }.get(null))
    }
}
