/*
 * Checks how GallerySectionDataViewState turns a section's layout, content type and loaded entries
 * into the content it shows. Each test builds entries by running server-style JSON through the
 * app's DiscoverySectionDataWrapperParser. It wraps them in a GallerySectionDataState and passes
 * that, with a SerializedGallerySection and the Robolectric application, to the view state. The
 * test then casts `content` to the type expected for that layout and type pair: small user gives a
 * UserListCarouselViewState, medium group a GroupListCarouselViewState, and banner mixed a
 * GallerySectionListState. Finally it checks ids, text, icons, selection, dropped entries and
 * loading placeholders.
 */
package app.feed4

import android.net.Uri
import app.state2.GallerySectionDataState
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DiscoverySectionDataWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedGallerySection
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import designsystem.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the Android classes that Uri.parse and context.getString need, so these
 * tests run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class GallerySectionDataViewStateTest {

    /**
     * A getter rather than a stored value, so the application is fetched only when a view state or
     * string lookup asks for it.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** A section's entries as the server sends them, through the app's own parser. */
    private fun entries(layout: String, type: String, items: String) = DiscoverySectionDataWrapperParser()
        .parse("""{"id":"s1","layout":"$layout","type":"$type","items":[$items]}""").items

    /**
     * The section id "s1" matches the id in the parsed JSON and in every GallerySectionDataState.
     * The title "Section" is never asserted.
     */
    private fun viewState(layout: GallerySectionLayout, type: GallerySectionContentType, data: GallerySectionDataState) =
        GallerySectionDataViewState(SerializedGallerySection("s1", "Section", layout, type), data, context)

    /**
     * ann carries every optional field the tests read (e-mail flag, avatar with photo). bob has
     * only id and name, so each test compares a full user with one missing all of them.
     */
    private val ann = """{"id":"u1","name":"ann","isEmailCaptured":true,"avatar":{"containsPhoto":true,"imageSrc":"https://img/ann.png"}}"""
    private val bob = """{"id":"u2","name":"bob"}"""

    @Test
    fun aParsedUserSectionBecomesACarouselOfUserCards() {
        // The layout and type in the JSON only feed the parser. The view state's own layout and
        // type come from the viewState arguments.
        val items = entries("small", "user", """
            {"id":"e1","type":"user","data":{"type":"user","user":$ann}},
            {"id":"e2","type":"user","data":{"type":"user","user":$bob}}""")

        // The cast throws ClassCastException if small plus user maps to any other content type, so
        // the mapping itself is under test.
        val content = viewState(GallerySectionLayout.small, GallerySectionContentType.user,
            GallerySectionDataState("s1", data = items)).content as UserListCarouselViewState

        // Every item casts to Item: with data present and isLoading left false, no placeholders
        // are expected.
        val cards = content.items.map { it as UserListCarouselViewState.Item }
        assertEquals(listOf("u1", "u2"), cards.map { it.id })
        assertEquals(listOf("ann", "bob"), cards.map { it.text })
        // The icon comes from the avatar's imageSrc. bob has no avatar, so his icon is null.
        assertEquals(Uri.parse("https://img/ann.png"), cards[0].icon)
        assertNull(cards[1].icon)
        // Only a verified user (e-mail set) gets the button selected.
        assertTrue(cards[0].isVisible)
        assertFalse(cards[1].isVisible)
        // rowCount is compared against a dimension resource id, not a count.
        assertEquals(R.dimen.avatar_nano, cards[0].rowCount)
    }

    @Test
    fun whileLoadingACarouselShowsSevenPlaceholdersAndAnUnknownTypeShowsNothing() {
        // A medium group section that is loading and has no data yet.
        val loading = viewState(GallerySectionLayout.medium, GallerySectionContentType.group,
            GallerySectionDataState("s1", isLoading = true)).content as GroupListCarouselViewState
        // Seven items in total, and all of them are Shimmer placeholders.
        assertEquals(7, loading.items.size)
        assertTrue(loading.items.all { it is GroupListCarouselViewState.Shimmer })

        // A stickerPack section, with no data and not loading, yields null content.
        assertNull(viewState(GallerySectionLayout.small, GallerySectionContentType.stickerPack,
            GallerySectionDataState("s1")).content)
    }

    @Test
    fun aGroupCarouselSelectsTheGroupsTheUserHasJoined() {
        // Only g1 sets isMember, and only g1 has an image. g2 omits both.
        val items = entries("medium", "community", """
            {"id":"e1","type":"community","data":{"type":"community","community":{"id":"g1","name":"Cats","isMember":true,"imageSrc":"https://img/g1.png"}}},
            {"id":"e2","type":"community","data":{"type":"community","community":{"id":"g2","name":"Dogs"}}}""")

        val cards = (viewState(GallerySectionLayout.medium, GallerySectionContentType.group,
            GallerySectionDataState("s1", data = items)).content as GroupListCarouselViewState).items
            .map { it as GroupListCarouselViewState.Item }

        assertEquals(listOf("Cats", "Dogs"), cards.map { it.text })
        // isVisible follows isMember, and a missing isMember counts as false.
        assertEquals(listOf(true, false), cards.map { it.isVisible })
        assertEquals(Uri.parse("https://img/g1.png"), cards[0].icon)
        assertNull(cards[1].icon)
    }

    @Test
    fun aMixedBannerSectionBuildsABannerPerEntryAndDropsEntriesWithoutContent() {
        // e1 is a user with a banner and text. e2 is a user with a header user and no text. e3 is
        // a community. e4 has no data at all and is expected to be dropped.
        val items = entries("carousel", "mixed", """
            {"id":"e1","type":"user","banner":"https://img/b1.png","data":{"type":"user","user":$ann,"text":"Meet ann"}},
            {"id":"e2","type":"user","header":{"type":"user","user":$bob},"data":{"type":"user","user":$ann}},
            {"id":"e3","type":"community","data":{"type":"community","community":{"id":"g1","name":"Cats"}}},
            {"id":"e4","type":"user"}""")

        val banners = (viewState(GallerySectionLayout.banner, GallerySectionContentType.mixed,
            GallerySectionDataState("s1", data = items)).content as GallerySectionListState).items

        // Banners keep entry order and ids, and e4 is absent.
        assertEquals(listOf("e1", "e2", "e3"), banners.map { it.id })
        // e1 becomes a pinned CHANNEL item: the author comes from the data user, the text from
        // data text, and bannerUri from the entry's banner field.
        val channel = banners[0] as FeedSection.FeedItem.FeedItemContent
        assertEquals(FeedItemType.CHANNEL, channel.type)
        assertEquals("ann", channel.authorName)
        assertEquals("Meet ann", channel.getDisplayText(context))
        assertEquals(Uri.parse("https://img/b1.png"), channel.bannerUri)
        assertTrue(channel.isPinned)
        // A header user takes over the shown identity; with no text the channel text stands in.
        val headed = banners[1] as FeedSection.FeedItem.FeedItemContent
        // parentId is bob's id (u2), taken from the header, even though the data user is ann.
        assertEquals("u2", headed.parentId)
        assertEquals(context.getString(R.string.gallery_channel_text), headed.getDisplayText(context))
        // A community entry becomes a GroupBannerViewState rather than a FeedItemContent.
        assertTrue(banners[2] is GroupBannerViewState)
    }

    @Test
    fun aDailyChallengeWithoutHeaderUserIsDropped() {
        // The two entries are the same except that e2 has no header user.
        val items = entries("carousel", "mixed", """
            {"id":"e1","type":"dailyChallenge","header":{"type":"user","user":$bob},"data":{"type":"daily_challenge","feedItem":{"id":"p1","date":5,"postingUserId":"u2","imageSrc":"https://img/p1.png"}}},
            {"id":"e2","type":"dailyChallenge","data":{"type":"daily_challenge","feedItem":{"id":"p2","date":5,"postingUserId":"u2","imageSrc":"https://img/p2.png"}}}""")

        val banners = (viewState(GallerySectionLayout.banner, GallerySectionContentType.mixed,
            GallerySectionDataState("s1", data = items)).content as GallerySectionListState).items

        // Only e1 survives, so a header user is required for a daily challenge.
        assertEquals(listOf("e1"), banners.map { it.id })
    }

    @Test
    fun aDailyChallengeWithoutPictureShowsWithoutFallback() {
        // The feedItem has no imageSrc.
        val items = entries("carousel", "mixed", """
            {"id":"e1","type":"dailyChallenge","header":{"type":"user","user":$bob},"data":{"type":"daily_challenge","feedItem":{"id":"p1","date":5,"postingUserId":"u2"}}}""")

        val banner = (viewState(GallerySectionLayout.banner, GallerySectionContentType.mixed,
            GallerySectionDataState("s1", data = items)).content as GallerySectionListState).items.single()

        // With no picture, fallbackUri stays null rather than taking some substitute image.
        assertNull((banner as FeedSection.FeedItem.FeedItemContent).fallbackUri)
    }

    @Test
    fun aMixedSectionShowsOnePlaceholderWhileLoading() {
        // Unlike a carousel, which shows seven placeholders, a loading banner section holds a
        // single ShimmerPlaceholder.
        val state = viewState(GallerySectionLayout.banner, GallerySectionContentType.mixed,
            GallerySectionDataState("s1", isLoading = true)).content as GallerySectionListState
        assertEquals(listOf(FeedSection.FeedItem.ShimmerPlaceholder), state.items)
    }
}
