/*
 * Launches SeeAllGalleryActivity with a fake GalleryViewModel. It checks that the screen shows
 * each card of its section and calls the view model in order. The fake keeps the observer
 * registered by observeSectionData and calls it synchronously from loadSectionData with two parsed
 * user items, so cards appear only if observing comes before loading. Every other injected
 * collaborator is a Proxy from unused() that answers each call with false or null.
 */
package com.evnofen.common.features.gallery

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.state2.GallerySectionDataState
import app.state2.GallerySectionState
import com.evnofen.common.views.navigation.transfer.GallerySectionParcelable
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DiscoverySectionDataWrapperParser
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import gallery.GalleryViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceIds
import testing.HiltActivityApp
import java.lang.reflect.Proxy

/** The see-all gallery: it loads its section's data and shows every card; closing clears the load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class SeeAllGalleryActivityTest {

    /**
     * Records observe and load as "name:sectionId", and clear as "clear", so the full sequence can
     * be asserted.
     */
    private val calls = mutableListOf<String>()

    /**
     * Makes a dynamic Proxy for interface T whose methods do nothing. A method with a primitive
     * boolean return gets false, because returning null for a primitive return type would throw.
     * Every other method gets null.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T

    /**
     * Parses a small-layout user section with two entries, u1 "ann" and u2 "bob". Only its items
     * are kept, as the data the fake delivers.
     */
    private val users = DiscoverySectionDataWrapperParser().parse("""{"id":"s1","layout":"small","type":"user","items":[
        {"id":"e1","type":"user","data":{"type":"user","user":{"id":"u1","name":"ann"}}},
        {"id":"e2","type":"user","data":{"type":"user","user":{"id":"u2","name":"bob"}}}]}""").items

    private val gallery = object : GalleryViewModel {
        // Holds the last callback given to observeSectionData. It stays null until then, so a load
        // before any observe delivers nothing.
        private var observer: ((GallerySectionDataState) -> Unit)? = null
        override fun start() {}
        override fun loadSections() {}
        override fun observeSections(callback: (GallerySectionState) -> Unit) {}
        override fun observeSectionData(sectionId: String, callback: (GallerySectionDataState) -> Unit) {
            calls += "observe:$sectionId"
            observer = callback
        }
        // Records the load and, if an observer is set, pushes at once a state for the same section
        // id carrying the two users. limit is ignored.
        override fun loadSectionData(sectionId: String, limit: Int) {
            calls += "load:$sectionId"
            observer?.invoke(GallerySectionDataState(sectionId, data = users))
        }
        override fun clear() { calls += "clear" }
    }

    @Before
    fun wire() {
        HiltActivityApp.inject = {
            object : ActivityComponent, GeneratedComponent, SeeAllGalleryInjector {
                /**
                 * Gives the screen the recording gallery fake and an unused() proxy for each of
                 * the other six collaborators.
                 */
                override fun injectActivity(seeAllGalleryActivity: SeeAllGalleryActivity) {
                    SeeAllGalleryMembers.injectDiscoveryViewModel(seeAllGalleryActivity, gallery)
                    SeeAllGalleryMembers.injectNavigationCoordinator(seeAllGalleryActivity, unused())
                    SeeAllGalleryMembers.injectUcGroupsViewModel(seeAllGalleryActivity, unused())
                    SeeAllGalleryMembers.injectGroupPostComposer(seeAllGalleryActivity, unused())
                    SeeAllGalleryMembers.injectUserActionViewModel(seeAllGalleryActivity, unused())
                    SeeAllGalleryMembers.injectSessionViewModel(seeAllGalleryActivity, unused())
                    SeeAllGalleryMembers.injectEventsViewModel(seeAllGalleryActivity, unused())
                }
            }
        }
    }

    @Test
    fun theScreenLoadsItsSectionAndShowsEveryCard() {
        // The section travels as the "Discovery_Section" extra: id "s1", title "People", small
        // layout, user content.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SeeAllGalleryActivity::class.java)
            .putExtra("Discovery_Section", GallerySectionParcelable("s1", "People", GallerySectionLayout.small, GallerySectionContentType.user))

        val scenario = ActivityScenario.launch<SeeAllGalleryActivity>(intent)
        scenario.onActivity {
            val list = it.findViewById<SeeAllGalleryListView>(ResourceIds.galleryList)
            // A small user section fills a BannerCarouselAdapter2, whose list holds one card per
            // user in parse order.
            assertEquals(listOf("u1", "u2"), (list.adapter as BannerCarouselAdapter2).currentList.map { card -> card.id })
        }
        // Closing destroys the screen, and that is when clear is recorded.
        scenario.close()

        // The observer is in place before the load, and leaving the screen clears it.
        assertEquals(listOf("observe:s1", "load:s1", "clear"), calls)
    }
}
