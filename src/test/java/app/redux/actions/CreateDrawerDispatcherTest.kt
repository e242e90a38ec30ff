/*
 * Drives the create drawer view model, built by SettingsServiceFactory from a recording store,
 * through the shown callback and each option callback. recordingStore appends every dispatched
 * action to seen. The test compares that list, in call order, with the expected events.
 */
package app.redux.actions

import app.di.SettingsServiceFactory
import app.events.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import testing.recordingStore

@RunWith(RobolectricTestRunner::class)
class CreateDrawerDispatcherTest {
    /** The group create drawer opens, then each option is picked: one catalogue event per call reaches the store. */
    @Test
    fun eachDrawerCallDispatchesItsEvent() {
        val seen = mutableListOf<Action>()
        val store = recordingStore(seen)
        val drawer: CreateDrawerViewModel = SettingsServiceFactory.create(store)
        drawer.onDrawerShown()
        drawer.onChatSelected()
        drawer.onGroupSelected()
        drawer.onTagPageSelected()
        drawer.onPlaylistSelected()
        drawer.onMyPageSelected()
        drawer.onProfileSelected()
        // Each AnalyticsEvent is wrapped by the CreateDrawerEvent constructor. The list is
        // compared element by element, so the n-th call must produce the n-th event; for example,
        // onChatSelected yields NavWriteTapped and onGroupSelected yields NavCreateTapped.
        assertEquals(
            listOf(
                AnalyticsEvent.AreaEvent.CreateDrawerViewed,
                AnalyticsEvent.NavEvent.NavWriteTapped,
                AnalyticsEvent.NavEvent.NavCreateTapped,
                AnalyticsEvent.NavEvent.NavGifsTapped,
                AnalyticsEvent.NavEvent.NavUploadImageTapped,
                AnalyticsEvent.NavEvent.NavFaceFiltersTapped,
                AnalyticsEvent.NavEvent.NavStickersTapped,
            ).map(::CreateDrawerEvent),
            seen
        )
    }
}
