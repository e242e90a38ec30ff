/*
 * Tests ConfigState.getFeedConfigFor: a path present in feedConfig gets its stored entry back
 * unchanged. Any other path gets a fallback with no placementId and a frequency of 10. The shared
 * defaultCarousel raises ProfileVideo to 30, while Community keeps 10.
 */
package app.state2

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class ConfigStateTest {

    @Test
    fun aFeedWithoutConfigGetsNoAdUnitAndTenItemsBetweenAds() {
        val config = ConfigState(feedConfig = mapOf(FeedPath.Home to FeedConfigState(placementId = 7, frequency = 4)))

        assertEquals(FeedConfigState(placementId = 7, frequency = 4), config.getFeedConfigFor(FeedPath.Home))
        // Profile has no entry in this map, so this is the fallback.
        val fallback = config.getFeedConfigFor(FeedPath.Profile)
        assertNull(fallback.placementId)
        assertEquals(10, fallback.frequency)
    }

    @Test
    fun theDefaultCarouselSpacesProfileVideoAdsFurtherApart() {
        val carousel = ConfigState.defaultCarousel

        assertEquals(30, carousel.getFeedConfigFor(FeedPath.ProfileVideo).frequency)
        assertEquals(10, carousel.getFeedConfigFor(FeedPath.Community).frequency)
    }
}
