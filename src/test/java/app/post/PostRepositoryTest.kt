/*
 * Runs CommonPostRepository with hand-written dependencies. Moderation masks "darn", the chat API
 * records its input and parses a JSON entry built from it, and the feed store records each put as
 * a pair of feed key and item id. The feed-post and comment APIs throw, so the test fails if the
 * repository calls either one. The chat API reads premod on every call, so a test sets it before
 * posting to get an entry flagged as held.
 */
package app.post

import app.alerts.model.FeedEntry
import app.alerts.model.FeedItem
import app.alerts.model.Post
import app.alerts.model.TitleHolder
import app.comments.data.PostCommentApi
import app.comments3.CommentCache
import app.feed.post.PostToFeedUseCase
import app.feed2.FeedStore
import app.group.validation.TextModeration
import app.json.JsonMapConverter
import app.parsers.StringMapParser
import app.settings.SettingStore
import app.state2.FeedPath
import app.state2.FeedsStateId
import chat.PostToChatApi
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import kotlinx.coroutines.runBlocking
import lookup.Resolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.FileSettings

/**
 * Posting to a chat sends the trimmed text, and the posted item goes into the chat's feed cache
 * only when it is new (not held for moderation); text moderation gives back the filtered text.
 */
@RunWith(RobolectricTestRunner::class)
class PostRepositoryTest {

    /**
     * Every PostToChatApi.Input the repository sends, in order.
     */
    private val chatInputs = mutableListOf<PostToChatApi.Input>()
    /**
     * Pairs of FeedsStateId key and item id, one per FeedStore.put call.
     */
    private val cached = mutableListOf<Pair<String, String>>()
    /**
     * Written into the response JSON as "premod"; true marks the returned entry as held for
     * moderation.
     */
    private var premod = false

    /**
     * A FileSettings whose resolver returns an empty JSON object for every name, so the parsed
     * settings hold no entries; the same instance fills both of the repository's last two
     * parameters.
     */
    private val noCodes = FileSettings(object : Resolver { override fun resolve(name: String) = "{}" }, "codes", StringMapParser(JsonMapConverter()))

    private val repository = CommonPostRepository(
        object : TextModeration {
            override suspend fun execute(input: TextModeration.Input) = object : TitleHolder {
                // Only "darn" is masked, so "oh darn" becomes "oh ****" and text without it comes
                // back unchanged.
                override val filteredText: String? = input.text.replace("darn", "****")
            }
        },
        object : PostToFeedUseCase { override suspend fun execute(input: PostToFeedUseCase.Input): FeedEntry = throw UnsupportedOperationException() },
        object : PostToChatApi {
            override suspend fun execute(input: PostToChatApi.Input): FeedEntry {
                chatInputs += input
                // The response echoes the sent user id and text, so the returned item shows what
                // the repository sent; its id is always "f1".
                return FeedItemResponseParser().parse(
                    """{"feedItem":{"id":"f1","date":1,"postingUserId":"${input.userId}","text":"${input.text}"},"premod":$premod}"""
                )
            }
        },
        object : PostCommentApi { override suspend fun execute(input: PostCommentApi.PostCommentInput) = throw UnsupportedOperationException() },
        object : FeedStore {
            override fun remove(key: String) {}
            override fun get(identifier: String): FeedItem? = null
            override fun getAll(id: FeedsStateId): List<FeedItem> = emptyList()
            // Only the key and id are kept, which is all the caching assertions compare.
            override fun put(id: FeedsStateId, data: FeedItem) { cached += id.key to data.id }
        },
        object : CommentCache {
            override fun remove(key: String) {}
            override fun get(identifier: String): Post? = null
            override fun getAll(id: String): List<Post> = emptyList()
            override fun put(id: String, data: Post) {}
        },
        object : SettingStore {
            override fun write(data: app.alerts.model.CountInfo) {}
            override fun load(): app.alerts.model.CountInfo? = null
            override fun clear() {}
        },
        noCodes,
        noCodes
    )

    @Test
    fun aNewChatPostIsSentTrimmedAndCachedInTheChatFeed() = runBlocking {
        // The chat id is "c1", the user is "u1", and the text has two spaces on each side; the
        // other arguments are null.
        val item = repository.postToChat("c1", null, "u1", null, "  hi there  ")

        // The text reached the API trimmed to "hi there", with the user id placed before the chat
        // id.
        assertEquals(listOf(PostToChatApi.Input("u1", "c1", "hi there")), chatInputs)
        assertEquals("hi there", item.text)
        // The item was cached under the Community feed of chat "c1" with the parsed id "f1".
        assertEquals(listOf(FeedsStateId("c1", FeedPath.Community).key to "f1"), cached)
    }

    @Test
    fun aPostHeldForModerationIsNotCached() = runBlocking {
        // Set before posting so the parsed entry comes back with premod true.
        premod = true
        repository.postToChat("c1", null, "u1", null, "hi")

        // No FeedStore.put happened for the held item.
        assertEquals(emptyList<Pair<String, String>>(), cached)
    }

    @Test
    fun moderationGivesTheFilteredText() = runBlocking {
        assertEquals("oh ****", repository.moderateText("oh darn", "u1"))
    }
}
