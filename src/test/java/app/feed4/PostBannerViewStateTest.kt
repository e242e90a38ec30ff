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
class PostBannerViewStateTest {

    private val post = FeedItemResponseParser().parse("""{"premod":false,"feedItem":{"id":"f1","date":1,
        "postingUserId":"u1","text":"look","postingUser":{"id":"u1","name":"ann","followers":5000,
        "avatar":{"containsPhoto":true,"imageSrc":"https://img/ann.png"}}}}""").feedItem

    @Test
    fun aPostBannerShowsItsAuthorsNamePictureAndCountLabel() {
        val banner = PostBannerViewState("s1", null, post, "https://img/banner.png")

        assertEquals("u1", banner.parentId)
        assertEquals("ann", banner.authorName)
        assertEquals(Uri.parse("https://img/ann.png"), banner.iconUri)
        assertEquals(DrawableResources.counter_higher_than_5k, banner.accentColor)
        assertEquals(Uri.parse("https://img/banner.png"), banner.bannerUri)
        assertEquals("look", banner.getDisplayText(RuntimeEnvironment.getApplication()))
        assertEquals(FeedItemType.POST, banner.type)
    }

    @Test
    fun aGivenHeaderUserWinsOverThePostsAuthor() {
        val bob = UserParser().parse("""{"id":"u2","name":"bob","avatar":{"containsPhoto":false,
            "sticker":{"id":"s1","url":"https://img/s1.png"}}}""")

        val banner = PostBannerViewState("s1", bob, post, null)

        assertEquals("u2", banner.parentId)
        assertEquals("bob", banner.authorName)
        assertEquals(Uri.parse("https://img/s1.png"), banner.iconUri)
        assertEquals(DrawableResources.counter_number, banner.accentColor)
        assertNull(banner.bannerUri)
    }

    @Test
    fun squareCarouselsShowFivePlaceholdersWhileLoading() {
        val users = UserSquareCarouselViewState(listOf(UserParser().parse("""{"id":"u3"}""")), isLoading = true)

        assertEquals(5, users.items.size)
        assertTrue(users.items.all { it == UserSquareCarouselViewState.ShimmerItem })
        val loaded = UserSquareCarouselViewState(listOf(UserParser().parse("""{"id":"u3"}""")), isLoading = false)
        assertEquals(listOf("u3"), loaded.items.map { it.id })
        assertNull((loaded.items.single() as UserSquareCarouselViewState.Item).icon)
    }

    @Test
    fun videoWinnerAndGameBannersFallBackToThePostsAuthor() {
        val video = FeedItemResponseParser().parse("""{"premod":false,"feedItem":{"id":"v1","date":1,
            "postingUserId":"u1","videoDuration":125,"postingUser":{"id":"u1","name":"ann"}}}""").feedItem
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

        val game = GameBannerViewState("s4", null, video, null)
        assertEquals("u1", game.parentId)
        assertEquals(FeedItemType.GAME, game.type)
    }
}
