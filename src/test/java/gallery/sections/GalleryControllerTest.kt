/*
 * Renders GallerySectionsViewState into GalleryController and checks how many rows the sections
 * produce, with and without headers. It also checks that data loaded for a section id replaces
 * that section's placeholder, while an unknown id changes nothing.
 */
package gallery.sections

import app.feed4.GallerySectionDataViewState
import app.feed4.GallerySectionsViewState
import app.state2.GallerySectionDataState
import app.state2.GallerySectionState
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DiscoverySectionDataWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedGallerySection
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalleryControllerTest {

    /**
     * The two sections differ in both layout and content type.
     */
    private val people = SerializedGallerySection("s1", "People", GallerySectionLayout.small, GallerySectionContentType.user)
    private val groups = SerializedGallerySection("s2", "Groups", GallerySectionLayout.large, GallerySectionContentType.group)

    @Test
    fun theGalleryStacksOneRowPerSectionAndAHeaderEachWhenAsked() {
        val controller = GalleryController()

        // Without headers each section is only its placeholder row.
        controller.render(GallerySectionsViewState(GallerySectionState(sections = listOf(people, groups)), false))
        // 2 sections × 1 row = 2. With headers it is 2 × 2 = 4, and an empty state gives 0.
        assertEquals(2, controller.sectionCount)

        controller.render(GallerySectionsViewState(GallerySectionState(sections = listOf(people, groups)), true))
        assertEquals(4, controller.sectionCount)

        controller.render(GallerySectionsViewState(GallerySectionState(), true))
        assertEquals(0, controller.sectionCount)
    }

    @Test
    fun aLoadedSectionReplacesItsPlaceholderAndAnUnknownSectionIsIgnored() {
        val controller = GalleryController()
        controller.render(GallerySectionsViewState(GallerySectionState(sections = listOf(people)), false))
        // A single user item parsed from JSON, under the id of section s1.
        val items = DiscoverySectionDataWrapperParser().parse("""{"id":"s1","layout":"small","type":"user","items":[
            {"id":"e1","type":"user","data":{"type":"user","user":{"id":"u1","name":"ann"}}}]}""").items
        val loaded = GallerySectionDataViewState(people, GallerySectionDataState("s1", data = items), RuntimeEnvironment.getApplication())

        controller.updateSection("s1", loaded)
        // "nope" matches no rendered section, so this call changes nothing.
        controller.updateSection("nope", loaded)

        // single() fails the test if more than one adapter is present. The one left is the loaded
        // section's item adapter, and it holds one item.
        val row = controller.adapter.adapters.single() as SectionItemAdapter
        assertEquals(1, row.itemCount)
        assertEquals(1, controller.sectionCount)
    }
}
