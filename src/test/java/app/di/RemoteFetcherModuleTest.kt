/*
 * Builds serialized feed items and a comment with nested users, stickers and positions. It writes
 * them as JSON through RemoteFetcherModule's list serializers and parses the JSON back through
 * RepositoryFactory's list parsers. The result must be a list equal to the input, so every field
 * set here has to survive the round trip. Writer and reader are separate objects, so the test also
 * checks that they agree on field names and nesting.
 */
package app.di

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAvatarSticker
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedComment
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedSticker
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ImageParser.SerializedImage
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedRichContent
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPointParser.SerializedStickerPoint
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPositionParser.SerializedStickerPosition
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feed item and comment lists the caches write through RemoteFetcherModule's serializers read
 * back through the app's list parsers unchanged.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteFetcherModuleTest {

    /**
     * This user is shared by both tests, so the author and the avatar sticker are checked inside
     * feed items and inside comments alike.
     */
    private val user = SerializedUser(
        id = "u1", name = "ann", level = 3, isStaff = true,
        avatar = SerializedImage(sticker = SerializedAvatarSticker("s1", "pack", "p1", "http://img/s1"))
    )
    /**
     * Its pack id, sticker id and URL match the avatar sticker's, and it is reused in both the
     * feed item and the comment.
     */
    private val position = SerializedStickerPosition(
        SerializedStickerPoint(1f, 2f), SerializedStickerPoint(3f, 4f), 45f, 2,
        stickerPackId = "p1", stickerId = "s1", stickerUrl = "http://img/s1"
    )

    @Test
    fun feedItemsReadBackWithTheirRejamPositionsAndRichContent() {
        val original = SerializedFeedItem(id = "f0", date = 10L, postingUserId = "u2", text = "first")
        // The rejam holds the original twice, as rejam and inside subItems, while the original
        // also stands alone as the list's second element. A nested item must therefore be written
        // and read at two depths.
        val rejam = SerializedFeedItem(
            id = "f1", date = 20L, postingUserId = "u1", postingUser = user, text = "hello",
            rejam = original, rejamId = "f0", stickerPositions = listOf(position),
            richContent = SerializedRichContent("r1", "game", "http://game", null, true, false),
            likeCount = 5, selfLiked = true, commentCount = 2, videoSrc = listOf("http://v"),
            subItems = listOf(original)
        )

        val json = RemoteFetcherModule.provideFeedItemListSerializer().serialize(listOf(rejam, original))
        val back = RepositoryFactory.getFeedItemListParser().parse(json)

        // The lists are compared element by element, so the order (rejam first, then original)
        // must also come back unchanged.
        assertEquals(listOf(rejam, original), back)
    }

    @Test
    fun commentsReadBackWithTheirStickerAndAuthor() {
        // The comment carries a sticker, sticker positions and its author together, so each nested
        // type passes through the comment list parser.
        val comment = SerializedComment(
            id = "c1", date = 30L, postingUserId = "u1", text = "nice",
            sticker = SerializedSticker("s1", "p1", "pack", "http://preview", "http://img/s1"),
            likeCount = 1, selfLiked = true, postingUser = user, feedItemId = "f1",
            stickerPositions = listOf(position)
        )

        val json = RemoteFetcherModule.provideCommentListSerializer().serialize(listOf(comment))

        assertEquals(listOf(comment), RepositoryFactory.getCommentListParser().parse(json))
    }
}
