/*
 * Builds the feed's section view states directly from parsed posts, users and groups, and checks
 * what each one exposes. A banner takes a section id, an optional header user, the post or group,
 * and an optional banner image. The parent id, name and icon come from the header user when one is
 * given, and otherwise from the post's author. Carousels turn a list into cards, or, while
 * loading, into a fixed number of shimmer placeholders regardless of the list's length.
 */
package app.feed4

import android.net.Uri
import app.resources.DrawableResources
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedSectionViewStatesTest {

    /**
     * A post by ann, who has 5000 followers and a photo avatar, and no picture of its own.
     */
    private val post = FeedItemResponseParser().parse("""{"premod":false,"feedItem":{"id":"f1","date":1,
        "postingUserId":"u1","text":"look","postingUser":{"id":"u1","name":"ann","followers":5000,
        "avatar":{"containsPhoto":true,"imageSrc":"https://img/ann.png"}}}}""").feedItem

    @Test
    fun aPostBannerShowsItsAuthorsNamePictureAndCountLabel() {
        val banner = PostBannerViewState("s1", null, post, "https://img/banner.png")

        assertEquals("u1", banner.parentId)
        assertEquals("ann", banner.authorName)
        assertEquals(Uri.parse("https://img/ann.png"), banner.iconUri)
        // With 5000 followers the banner gets the counter_higher_than_5k accent.
        assertEquals(DrawableResources.counter_higher_than_5k, banner.accentColor)
        assertEquals(Uri.parse("https://img/banner.png"), banner.bannerUri)
        assertEquals("look", banner.getDisplayText(RuntimeEnvironment.getApplication()))
        assertEquals(FeedItemType.POST, banner.type)
    }

    @Test
    fun aGivenHeaderUserWinsOverThePostsAuthor() {
        // Bob's avatar has no photo but has a sticker, so his icon becomes the sticker's image
        // address.
        val bob = UserParser().parse("""{"id":"u2","name":"bob","avatar":{"containsPhoto":false,
            "sticker":{"id":"s1","url":"https://img/s1.png"}}}""")

        val banner = PostBannerViewState("s1", bob, post, null)

        assertEquals("u2", banner.parentId)
        assertEquals("bob", banner.authorName)
        assertEquals(Uri.parse("https://img/s1.png"), banner.iconUri)
        // Bob has no follower count, so the plain counter accent applies.
        assertEquals(DrawableResources.counter_number, banner.accentColor)
        assertNull(banner.bannerUri)
    }

    @Test
    fun squareCarouselsShowFivePlaceholdersWhileLoading() {
        val users = UserSquareCarouselViewState(listOf(UserParser().parse("""{"id":"u3"}""")), isLoading = true)

        // One user while loading still yields five shimmer items.
        assertEquals(5, users.items.size)
        assertTrue(users.items.all { it == UserSquareCarouselViewState.ShimmerItem })
        val loaded = UserSquareCarouselViewState(listOf(UserParser().parse("""{"id":"u3"}""")), isLoading = false)
        assertEquals(listOf("u3"), loaded.items.map { it.id })
        // A user parsed without an avatar has no icon.
        assertNull((loaded.items.single() as UserSquareCarouselViewState.Item).icon)

        val posts = FeedItemSquareCarouselViewState(listOf(post), isLoading = false).items
        val square = posts.single() as FeedItemSquareCarouselViewState.Item
        assertEquals("f1", square.id)
        // The post has no picture of its own, so its square has no icon and no rich content.
        assertNull(square.icon)
        assertNull(square.action)
        assertEquals(5, FeedItemSquareCarouselViewState(listOf(post), isLoading = true).items.size)
    }

    @Test
    fun videoWinnerAndGameBannersFallBackToThePostsAuthor() {
        // videoDuration is 125 seconds, which is 2 minutes 5 seconds, shown in the footer as
        // "02:05".
        val video = FeedItemResponseParser().parse("""{"premod":false,"feedItem":{"id":"v1","date":1,
            "postingUserId":"u1","videoDuration":125,"postingUser":{"id":"u1","name":"ann"}}}""").feedItem
        // This user has won the daily challenge once, so the winner banner is expanded and uses
        // the late-night accent. A user without a win count is not expanded.
        val winner = UserParser().parse("""{"id":"u9","name":"wyn","dcWinnerCount":1,"isStaff":true}""")

        val videoBanner = VideoBannerViewState("s2", null, video, "https://img/v.png")
        assertEquals("ann", videoBanner.authorName)
        assertEquals("02:05", videoBanner.footerText)
        assertEquals(Uri.parse("https://img/v.png"), videoBanner.bannerUri)

        val winnerBanner = DailyChallengeWinnerBannerViewState("s3", winner, video, null)
        assertEquals("wyn", winnerBanner.getDisplayText(RuntimeEnvironment.getApplication()))
        assertTrue(winnerBanner.isExpanded)
        assertEquals(DrawableResources.counter_late_night, winnerBanner.accentColor)
        assertEquals(false, DailyChallengeWinnerBannerViewState("s3", UserParser().parse("""{"id":"u8"}"""), video, null).isExpanded)

        // Without a header user, the game banner's parent id is the post's author, u1.
        val game = GameBannerViewState("s4", null, video, null)
        assertEquals("u1", game.parentId)
        assertEquals(FeedItemType.GAME, game.type)
    }

    @Test
    fun listCarouselCardsAreSizedByTheGridAndCarryNoButton() {
        val picture = FeedItemResponseParser().parse("""{"premod":false,"feedItem":{"id":"p1","date":1,
            "postingUserId":"u1","text":"sun","imageSrc":"https://img/p1.png"}}""").feedItem

        val small = FeedItemListCarouselViewState(listOf(picture), GridSection.GridSize.SMALL, isLoading = false)
        val card = small.items.single() as FeedItemListCarouselViewState.Item
        // The card's text and icon come from the post's text and imageSrc.
        assertEquals("sun", card.text)
        assertEquals(Uri.parse("https://img/p1.png"), card.icon)
        assertEquals(com.mivolor.pj.mobile.R.dimen.feed_item_list_small, card.rowCount)
        assertEquals(0, card.elevation)
        assertEquals(0, card.columnCount)

        val loading = FeedItemListCarouselViewState(listOf(picture), GridSection.GridSize.MEDIUM, isLoading = true)
        // A medium grid while loading shows seven shimmers, each sized with the medium list
        // dimension.
        assertEquals(7, loading.items.size)
        assertEquals(com.mivolor.pj.mobile.R.dimen.feed_item_list_medium,
            (loading.items.first() as FeedItemListCarouselViewState.Shimmer).span)
    }

    @Test
    fun aGroupBannerShowsTheGroupAndOnlyAnOfficialOneIsAccented() {
        val parser = com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser()
        // An official group with its own picture.
        val official = parser.parse("""{"id":"g1","name":"Art","imageSrc":"https://img/g1.png","isOfficial":true}""")

        val banner = GroupBannerViewState("s5", null, official, "https://img/gb.png")
        assertEquals("g1", banner.parentId)
        assertEquals("Art", banner.authorName)
        assertEquals(Uri.parse("https://img/g1.png"), banner.iconUri)
        assertEquals(resources.RewardIds.groupAccent, banner.accentColor)
        assertEquals(Uri.parse("https://img/gb.png"), banner.bannerUri)
        // The display text includes the group name.
        assertTrue(banner.getDisplayText(RuntimeEnvironment.getApplication()).contains("Art"))
        // This group has no isOfficial flag and no picture, so it has neither an accent nor an
        // icon.
        val plain = GroupBannerViewState("s5", null, parser.parse("""{"id":"g2","name":"Fun"}"""), null)
        assertNull(plain.accentColor)
        // A group without a picture has no icon rather than failing.
        assertNull(plain.iconUri)
    }
}
