/*
 * Renders SeeAllGalleryListView directly with a GallerySectionDataViewState and reads the items of
 * the adapter set on it. A small section fills a BannerCarouselAdapter2 and a large one fills a
 * SquareCarouselAdapter. A small section given a SquareCarouselAdapter leaves it empty.
 */
package com.evnofen.common.features.gallery

import app.feed4.GallerySectionDataViewState
import app.state2.GallerySectionDataState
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
class SeeAllGalleryListViewTest {

    /**
     * A getter, so the application is fetched on each use rather than when the test instance is
     * built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Two user entries, ids u1 and u2, parsed from a small-layout user section. Only its items are
     * used as data.
     */
    private val users = DiscoverySectionDataWrapperParser().parse("""{"id":"s1","layout":"small","type":"user","items":[
        {"id":"e1","type":"user","data":{"type":"user","user":{"id":"u1","name":"ann"}}},
        {"id":"e2","type":"user","data":{"type":"user","user":{"id":"u2","name":"bob"}}}]}""").items

    /**
     * Only the layout varies, so each test picks the adapter pairing it checks.
     */
    private fun section(layout: GallerySectionLayout) =
        SerializedGallerySection("s1", "People", layout, GallerySectionContentType.user)

    @Test
    fun theSeeAllListShowsEveryCardOfASmallSection() {
        val list = SeeAllGalleryListView(context, null)
        val adapter = BannerCarouselAdapter2()
        // The adapter is set before render, so render writes its cards into this one.
        list.adapter = adapter

        list.render(GallerySectionDataViewState(section(GallerySectionLayout.small), GallerySectionDataState("s1", data = users), context))

        // Both users appear as cards, in parse order.
        assertEquals(listOf("u1", "u2"), adapter.currentList.map { it.id })
    }

    @Test
    fun aLargeSectionFillsTheSquareAdapterAndALayoutThatDoesNotMatchShowsNothing() {
        val list = SeeAllGalleryListView(context, null)
        val squares = SquareCarouselAdapter()
        list.adapter = squares
        list.render(GallerySectionDataViewState(section(GallerySectionLayout.large), GallerySectionDataState("s1", data = users), context))
        // A large section fills the square adapter with the same two cards.
        assertEquals(listOf("u1", "u2"), squares.currentList.map { it.id })

        // A small section's cards need the grid adapter; with the square one nothing is shown.
        val other = SeeAllGalleryListView(context, null)
        val empty = SquareCarouselAdapter()
        other.adapter = empty
        other.render(GallerySectionDataViewState(section(GallerySectionLayout.small), GallerySectionDataState("s1", data = users), context))
        // The mismatched adapter stays empty: zero items, not an error.
        assertEquals(0, empty.currentList.size)
    }
}
