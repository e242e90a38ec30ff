/*
 * Covers the feed side of the Thrift client against the in-process backend. This includes posting,
 * home, user, tag, video and featured feeds and their paging, likes, comments with paging,
 * deletion and reporting, discovery, tag info, user search and the sticker store with its unlocks.
 * Each test signs accounts up through BackendRule, posts with post() and reads the results back
 * through the client. Fields that generated structs do not expose are read or set by reflection.
 * The clock returns now and then increments it, so successive backend reads see distinct, rising
 * times.
 */
package config

import app.sticker.cache.DownloadResult
import backend.Backend
import backend.BackendRule
import com.jalromex.jellychat.ClientDetails
import com.jalromex.jellychat.FeedItem
import com.jalromex.jellychat.FeedItemCommentLookup
import com.jalromex.jellychat.FeedItemCommentLookupFromExisting
import com.jalromex.jellychat.FeedItemId
import com.jalromex.jellychat.FeedItemPostingOptions
import com.jalromex.jellychat.FeedItemToPost
import com.jalromex.jellychat.FeedLookup
import com.jalromex.jellychat.FeedLookupFromExisting
import com.jalromex.jellychat.FullMessage
import com.jalromex.jellychat.GetFeedResponse
import com.jalromex.jellychat.PopjamTag
import com.jalromex.jellychat.ServiceException
import com.jalromex.jellychat.SessionToken
import com.jalromex.jellychat.StickerInfo
import com.jalromex.jellychat.UserId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sh.FileDownloader
import java.io.File

/** Feeds, posts, comments, discovery and the sticker store over the app's Thrift connection (AppConfig) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThriftFeedBackendTest {

    private var now = 1_700_000_000_000L
    @get:Rule val folder = TemporaryFolder()
    /**
     * Sessions last 600_000 ms, ten minutes, which is far longer than any test takes.
     */
    @get:Rule val server = BackendRule(Backend(clock = { now++ }, sessionLifetimeMillis = 600_000L), withThrift = true)
    private val config by lazy { AppConfig() }
    /**
     * A getter, so each use reads config.client again instead of holding one reference.
     */
    private val client get() = config.client

    private fun details(token: String) = ClientDetails().setSessionToken(SessionToken(token))

    /** Several generated structs have neither getters nor setters for some fields. */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    /**
     * Sets a declared field by name through reflection and returns the receiver, so calls chain as
     * in the comment loop below. getDeclaredField looks only at the object's own class, so the
     * field must be declared there and not in a superclass.
     */
    private fun <T : Any> T.with(name: String, value: Any?): T = apply {
        javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
    }

    /**
     * Posts as the token's owner and returns the created item. The front-end id is "fe-" plus the
     * text, for example "fe-two", and the photo flag becomes containsPhoto.
     */
    private fun post(token: String, text: String, photo: Boolean = false): FeedItem =
        client.postToFeed(SessionToken(token), FeedItemToPost().setFrontEndId("fe-$text").setText(text).setContainsPhoto(photo),
            details(token), FeedItemPostingOptions()).feedItem

    /**
     * Maps a feed response to its items' texts in the order the server returned them.
     */
    private fun texts(response: GetFeedResponse) = response.result.feedItems.map { it.contents.text }

    @After
    fun stop() = config.closeConnection()

    @Test
    fun postsReachTheFeedsAndTheLookupPagesThem() {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        val first = post(ann.token, "one #cats")
        val second = post(ann.token, "two")
        post(ann.token, "three #cats", photo = true)
        assertEquals("fe-two", second.frontEndId)
        client.followUser(SessionToken(bob.token), UserId().setValue(ann.id), "e", details(bob.token))

        // An empty FeedLookup returns the whole feed, newest post first.
        val home = client.getMyFeed(SessionToken(bob.token), FeedLookup(), details(bob.token))
        assertEquals(listOf("three #cats", "two", "one #cats"), texts(home))
        // Paging from an existing item with the flag false gives only items older than it, here
        // "one #cats".
        val older = FeedLookup().setFromExisting(FeedLookupFromExisting(second.feedItemId, false))
        assertEquals(listOf("one #cats"), texts(client.getMyFeed(SessionToken(bob.token), older, details(bob.token))))
        // With a last-seen item, only newer posts come back, here "three #cats" after "two".
        val newer = FeedLookup().setLastSeenFeedItem(second.feedItemId)
        assertEquals(listOf("three #cats"), texts(client.getUserFeed(SessionToken(bob.token), UserId().setValue(ann.id), newer, details(bob.token))))

        // The tag feed holds only the posts containing #cats. The video and featured feeds hold
        // only the post made with containsPhoto true.
        assertEquals(listOf("three #cats", "one #cats"), texts(client.getPopjamTagFeed(details(bob.token), PopjamTag("cats"), FeedLookup())))
        assertEquals(listOf("three #cats"), texts(client.getVideoFeed(SessionToken(bob.token), UserId().setValue(ann.id), FeedLookup(), details(bob.token))))
        assertEquals(listOf("three #cats"), texts(client.getFeaturedFeed(details(bob.token), FeedLookup())))

        client.toggleFeedItemLiked(SessionToken(bob.token), first.feedItemId, true, details(bob.token))
        val item = client.getFeedItem(SessionToken(bob.token), first.feedItemId, details(bob.token)).feedItem
        // likeCount has no getter, so it is read reflectively, and it boxes as the Long 1 after
        // bob's like.
        assertEquals(1L, item.field("likeCount"))
        // The posting user sits in a field of posterDetails that is also read reflectively.
        assertEquals(ann.id, item.posterDetails.field("postingUser").let { (it as UserId).value })
    }

    @Test
    fun commentsArePostedListedAndDeleted() {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        val item = post(ann.token, "hello").feedItemId
        // Bob posts three comments, each a FullMessage whose text and frontEndId are set by
        // reflection. ids keeps their message ids in posting order, so ids[0] is "first".
        val ids = listOf("first", "second", "third").map { text ->
            val sent = FullMessage().with("text", text).with("frontEndId", "fe-$text")
            val posted = client.postFeedItemComment(SessionToken(bob.token), item, sent, details(bob.token))
            val message = (posted.field("feedItemComment") as com.jalromex.jellychat.FeedItemComment).message
            assertEquals("fe-$text", message.messageContents.frontEndId)
            message.messageId
        }
        // This local texts shadows the class-level one and lists the comments as ann, the post's
        // owner, sees them.
        fun texts(lookup: FeedItemCommentLookup) = client.getFeedItemComments(SessionToken(ann.token), item, lookup, details(ann.token))
            .feedItemComments.map { it.message.messageContents.text }

        assertEquals(listOf("first", "second", "third"), texts(FeedItemCommentLookup()))
        // A last-seen comment returns only what came after it: after "second" that is "third".
        assertEquals(listOf("third"), texts(FeedItemCommentLookup().setLastSeenComment(ids[1])))
        // Paging back from "third" with lookingForwards false returns the earlier comments in
        // their original order.
        val before = FeedItemCommentLookupFromExisting().setPriorComment(ids[2]).setLookingForwards(false)
        assertEquals(listOf("first", "second"), texts(FeedItemCommentLookup().setFromExisting(before)))

        // the post's owner may delete any comment on it; nobody else may delete another's
        val refused = runCatching { client.deleteCommentOnFeedItem(details(server.signUp("cat_3").token), item, ids[0]) }.exceptionOrNull()
        assertTrue((refused as ServiceException).isSetBadRequest)
        client.deleteCommentOnFeedItem(details(ann.token), item, ids[0])
        assertEquals(listOf("second", "third"), texts(FeedItemCommentLookup()))
        // a deleted comment can no longer be reported; a standing one can
        client.reportFeedItemComment(SessionToken(ann.token), item, ids[1], "rude", details(ann.token))
        // The report on ids[0] comes after that comment's deletion and fails with badRequest.
        val gone = runCatching { client.reportFeedItemComment(SessionToken(ann.token), item, ids[0], "rude", details(ann.token)) }
        assertTrue((gone.exceptionOrNull() as ServiceException).isSetBadRequest)
    }

    @Test
    fun discoveryShowsWhatWasPostedAndTheStoreWhatIsUnlocked() {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        post(ann.token, "a photo #dogs #cats", photo = true)
        post(ann.token, "more #cats")
        client.followTag(details(bob.token), PopjamTag("cats"))

        // The gallery's sections and their items are read reflectively, then flattened to texts.
        // Only the photo post shows up.
        val gallery = client.getDiscoveryGallery(details(bob.token)).field("sections") as List<*>
        val photos = gallery.flatMap { section -> (section!!.field("feedItems") as List<*>).map { (it as FeedItem).contents.text } }
        assertEquals(listOf("a photo #dogs #cats"), photos)

        val tags = client.getPopjamTagList(details(bob.token))
        // Both tags used in posts are listed, and bob's followTag is reflected in the cats entry
        // below.
        assertEquals(listOf("cats", "dogs"), (tags.field("tagList") as List<*>).map { (it as PopjamTag).tag })
        // Takes the first tagsInfo entry as the cats entry. Bob's follow gives it 1 follower and
        // isFollowed true.
        val cats = (tags.field("tagsInfo") as List<*>).first()!!
        assertEquals(1L, cats.field("followersCount"))
        assertEquals(true, cats.field("isFollowed"))
        val dogs = client.getPopjamTag(details(bob.token), PopjamTag("dogs")).field("tagInfo")!!
        // Nobody follows #dogs, so it reports 0 followers and false.
        assertEquals(listOf(0L, false), listOf(dogs.field("followersCount"), dogs.field("isFollowed")))
        // The search text "AN" finds "ann_1" despite the difference in case.
        assertEquals(listOf("ann_1"), client.findUser(details(bob.token), "AN").users.map { it.name })

        // "popular" needs two followers; "secret" an unlock code
        fun visible(token: String) = (client.getDownloadableContent(SessionToken(token), details(token)).field("stickers") as List<*>)
            .filter { it!!.field("visible") == true }.map { it!!.field("packId") }
        assertEquals(listOf("starter", "avatar"), visible(ann.token))
        client.followUser(SessionToken(bob.token), UserId().setValue(ann.id), "e", details(bob.token))
        val cat = server.signUp("cat_3")
        client.followUser(SessionToken(cat.token), UserId().setValue(ann.id), "e", details(cat.token))
        // After bob and cat_3 follow ann, she has two followers and the "popular" pack becomes
        // visible.
        assertEquals(listOf("starter", "avatar", "popular"), visible(ann.token))
    }

    @Test
    fun aStorePacksStickersAreFilesThatTheStickerPackDownloaderSaves() {
        // as StickerPackDownloader saves a pack that the store lists: each sticker's address, under its last segment
        // (StickerPackDownloader itself reaches the client through JCApp's one static client, made once per sandbox)
        val ann = server.signUp("ann_1")
        // Picks the store pack whose name is "Starter" from the list of StickerInfo.
        val starter = (client.getDownloadableContent(SessionToken(ann.token), details(ann.token)).field("stickers") as List<*>)
            .map { it as StickerInfo }.first { it.stickerPackName == "Starter" }
        // Downloads each sticker into the temporary folder under the last path segment of its
        // address. It maps each file name to the width DownloadResult decodes from the saved file.
        val saved = starter.stickers.values.associate { sticker ->
            val file = File(folder.root, sticker.stickerUrl.substringAfterLast('/'))
            FileDownloader.download(file.path, sticker.stickerUrl)
            file.name to DownloadResult(file).width
        }
        // Both sticker images decode as 4 pixels wide.
        assertEquals(mapOf("star.png" to 4, "heart.png" to 4), saved)
    }
}
