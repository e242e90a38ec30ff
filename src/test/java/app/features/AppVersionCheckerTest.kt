/*
 * Builds AppVersionCheckerImpl over a real AppVersionRequirementsLoader whose feature-flags call
 * returns a fixed string and records the platform it was asked about. Until refreshRequirements
 * runs the checker holds no requirements. After it, the versions parsed by JsonMapParser decide
 * the update gates against the app version.
 */
package app.features

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.featureflags.AppVersionRequirementsLoader
import app.json.JsonMapConverter
import app.parsers.JsonMapParser
import app.platform2.Platform
import app.platform2.PlatformProvider
import featureflags.FeatureFlagsApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class AppVersionCheckerTest {

    /**
     * Filled by the fake API, so a test can check which platform the loader asked for.
     */
    private val asked = mutableListOf<Platform>()

    private fun checker(appVersion: String, response: String) = AppVersionCheckerImpl(
        appVersion,
        AppVersionRequirementsLoader(
            object : FeatureFlagsApi {
                // Records the platform and returns the canned response unchanged.
                override suspend fun execute(input: Platform): String = response.also { asked += input }
            },
            JsonMapParser(JsonMapConverter()),
            object : PlatformProvider { override val platform = Platform.android }
        )
    )

    @Test
    fun requirementsFetchedForThePlatformDecideBothGates() = runBlocking {
        val checker = checker("7.36.0", """{"mandatoryVersion":"7.40.0","suggestedVersion":"7.36.0"}""")

        // Before any refresh, no update is offered.
        assertFalse(checker.isUpdateAvailable())
        checker.refreshRequirements()

        // A single refresh makes exactly one call, for android.
        assertEquals(listOf(Platform.android), asked)
        assertTrue(checker.isUpdateAvailable())
        assertFalse(checker.isUpdateRequired())
    }

    @Test
    fun suggestedVersionAloneOnlySuggestsAndMissingKeysCountAsZero() = runBlocking {
        val checker = checker("7.36.0", """{"suggestedVersion":"7.36.1"}""")
        checker.refreshRequirements()

        assertTrue(checker.isUpdateRequired())
        assertFalse(checker.isUpdateAvailable())
    }

    @Test
    fun aFlagBesideTheVersionsIsLeftOutAndTheVersionsStillCount() = runBlocking {
        // The extra keys (a boolean and a null) are dropped. The two version entries then give the
        // same gates as in the first test.
        val checker = checker("7.36.0", """{"mandatoryVersion":"7.40.0","beta":true,"notes":null,"suggestedVersion":"7.36.0"}""")
        checker.refreshRequirements()

        assertTrue(checker.isUpdateAvailable())
        assertFalse(checker.isUpdateRequired())
    }

    @Test
    fun unreadableResponseLeavesNoGate() = runBlocking {
        // A response that is not JSON leaves both gates false, and the exception does not reach
        // the test.
        val checker = checker("1.0.0", "not json")
        checker.refreshRequirements()

        assertFalse(checker.isUpdateRequired())
        assertFalse(checker.isUpdateAvailable())
    }
}
