/*
 * Stand-in for the app's Thrift server (the JellyChat service), which can't be had here: a libthrift
 * TThreadPoolServer on 127.0.0.1 on a free port with framed transport and the strict binary protocol,
 * as the app's client (AbstractThriftConnection) speaks it. It serves JellyChat.Processor over an Iface
 * made with java.lang.reflect.Proxy that dispatches by method name onto the same in-memory store as the
 * REST stand-in (Backend.call), so a session, follow or post made on one side shows on the other.
 * Methods it does not implement answer TApplicationException UNKNOWN_METHOD.
 *
 * The app reaches it through the settings app.thrift.host / app.thrift.port.
 */
package backend

import com.jalromex.jellychat.ClientDetails
import com.jalromex.jellychat.DeleteCommentOnFeedItemResponse
import com.jalromex.jellychat.DlcMetadata
import com.jalromex.jellychat.DiscoveryGallerySection
import com.jalromex.jellychat.DownloadableContent
import com.jalromex.jellychat.FeedItem
import com.jalromex.jellychat.FeedItemComment
import com.jalromex.jellychat.FeedItemCommentLookup
import com.jalromex.jellychat.FeedItemContents
import com.jalromex.jellychat.FeedItemPosterDetails
import com.jalromex.jellychat.FeedItemToPost
import com.jalromex.jellychat.FeedLookup
import com.jalromex.jellychat.FeedLookupResult
import com.jalromex.jellychat.FindUserResponse
import com.jalromex.jellychat.FullMessage
import com.jalromex.jellychat.GetDiscoveryGalleryResponse
import com.jalromex.jellychat.GetFeedItemCommentsResponse
import com.jalromex.jellychat.GetFeedItemResponse
import com.jalromex.jellychat.GetFeedResponse
import com.jalromex.jellychat.GetPopjamTagListResponse
import com.jalromex.jellychat.GetPopjamTagResponse
import com.jalromex.jellychat.Message
import com.jalromex.jellychat.MessageContents
import com.jalromex.jellychat.PackColours
import com.jalromex.jellychat.PopjamTagInfo
import com.jalromex.jellychat.PostFeedItemCommentResponse
import com.jalromex.jellychat.PostToFeedResponse
import com.jalromex.jellychat.Sticker
import com.jalromex.jellychat.StickerId
import com.jalromex.jellychat.StickerInfo
import com.jalromex.jellychat.FeedItemId
import com.jalromex.jellychat.MessageId
import com.jalromex.jellychat.PopjamTag
import com.jalromex.jellychat.GetCurrentUserResponse
import com.jalromex.jellychat.GetUserResponse
import com.jalromex.jellychat.GetUsersResponse
import com.jalromex.jellychat.JellyChat
import com.jalromex.jellychat.RenewSessionResponse
import com.jalromex.jellychat.ServiceException
import com.jalromex.jellychat.SessionToken
import com.jalromex.jellychat.User
import com.jalromex.jellychat.UserId
import com.jalromex.jellychat.UserStatsResponse
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.apache.thrift.TBaseProcessor
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.server.TServer
import org.apache.thrift.server.TThreadPoolServer
import org.apache.thrift.transport.TFramedTransport
import org.apache.thrift.transport.TServerSocket

class ThriftBackend(private val backend: Backend) : AutoCloseable {

    private var socket: TServerSocket? = null
    private var server: TServer? = null

    /** The port for the app.thrift.port setting (the host is 127.0.0.1). */
    val port: Int get() = socket!!.serverSocket.localPort

    fun start(): ThriftBackend {
        val bound = TServerSocket(InetSocketAddress("127.0.0.1", 0))
        val iface = Proxy.newProxyInstance(
            JellyChat.Iface::class.java.classLoader, arrayOf(JellyChat.Iface::class.java)
        ) { _, method, args -> dispatch(method.name, args ?: emptyArray()) } as JellyChat.Iface
        val all = JellyChat.Processor(iface).processMapView
        // The generated JellyChat.Processor maps every function of the service to a handler, while
        // this subclass keeps only the names in METHODS. libthrift's TBaseProcessor answers a call
        // whose name is missing from its map by skipping the arguments and replying with a
        // TApplicationException, so those calls never reach dispatch.
        val processor = object : TBaseProcessor<JellyChat.Iface>(iface, all.filterKeys { it in METHODS }) {}
        val args = TThreadPoolServer.Args(bound)
            .processor(processor)
            .transportFactory(TFramedTransport.Factory())
            .protocolFactory(TBinaryProtocol.Factory(true, true))
        args.minWorkerThreads(2)
        server = TThreadPoolServer(args)
        socket = bound
        Thread({ server?.serve() }, "thrift-backend").apply { isDaemon = true }.start()
        while (server?.isServing != true) Thread.sleep(5)
        return this
    }

    override fun close() {
        server?.stop()
        socket?.close()
        server = null
    }

    private fun dispatch(name: String, args: Array<Any?>): Any? = try {
        val token = args.firstNotNullOfOrNull { (it as? SessionToken)?.token ?: (it as? ClientDetails)?.sessionToken?.token }
        when (name) {
            "toString" -> "ThriftBackend"
            "hashCode" -> System.identityHashCode(this)
            "equals" -> args[0] === this
            "renewSession" -> RenewSessionResponse().fill(
                "sessionToken" to SessionToken(backend.renewSession(token ?: "") ?: throw authFailure())
            )
            "getCurrentUser" -> GetCurrentUserResponse().fill("user" to user(backend.call("GET", "/users/current", token).jsonObject))
            "getUser" -> GetUserResponse().fill("user" to user(backend.call("GET", "/users/${(args[1] as UserId).value}", token).jsonObject))
            "getUsers" -> {
                val ids = (args[1] as List<*>).map { JsonPrimitive((it as UserId).value) }
                val body = JsonObject(mapOf("ids" to kotlinx.serialization.json.JsonArray(ids)))
                GetUsersResponse().fill("users" to backend.call("POST", "/users/lookUp", token, body)
                    .jsonObject["users"]!!.jsonArray.map { user(it.jsonObject) })
            }
            "getUserStats" -> {
                val json = backend.call("GET", "/users/${(args[1] as UserId).value}", token).jsonObject
                UserStatsResponse().fill(
                    "followedUsersCount" to json["follows"]!!.jsonPrimitive.int,
                    "followersCount" to json["followers"]!!.jsonPrimitive.int,
                    "postCount" to json["leveledPostCount"]!!.jsonPrimitive.long,
                    "userLevel" to json["level"]!!.jsonPrimitive.int.toShort(),
                )
            }
            "followUser", "unfollowUser" ->
                post(name, token, "followUser", "userId" to (args[1] as UserId).value, "value" to (name == "followUser"))
            "blockRequest" -> post(name, token, "block", "userId" to (args[1] as UserId).value)
            "reportUser" -> post(name, token, "reportUser", "userId" to (args[1] as UserId).value, "reason" to (args[2] as String? ?: ""))
            "toggleFeedItemLiked" -> post(name, token, "likeFeedItem", "feedItemId" to (args[1] as FeedItemId).value, "value" to args[2] as Boolean)
            "toggleFeedItemCommentLiked" -> post(name, token, "likeComment", "commentId" to (args[2] as MessageId).value, "value" to args[3] as Boolean)
            "followTag", "unfollowTag" -> post(name, token, "followTag", "tag" to (args[1] as PopjamTag).tag, "value" to (name == "followTag"))
            "deleteMyFeedItem" -> post(name, token, "deleteFeedItem", "feedItemId" to (args[1] as FeedItemId).value).fill("success" to true)
            // Feeds: the REST side's feeds of the same store, cut by the lookup (see page)
            "getMyFeed" -> feed(token, "/users/${viewer(token)}/homeFeed", args[1] as FeedLookup?)
            "getUserFeed" -> feed(token, "/users/${(args[1] as UserId).value}/profileFeed", args[2] as FeedLookup?)
            "getVideoFeed" -> feed(token, "/users/${(args[1] as UserId).value}/videoFeed", args[2] as FeedLookup?)
            "getPopjamTagFeed" -> feed(token, "/tags/${(args[1] as PopjamTag).tag}/feed", args[2] as FeedLookup?)
            // featured: the posts that the discovery side shows as new posts (those with a photo)
            "getFeaturedFeed" -> feed(token, "/discovery/section", args[1] as FeedLookup?, mapOf("id" to "newPosts"))
            "getFeedItem" -> {
                val id = (args[1] as FeedItemId).value
                val json = lookUp(token, listOf(id)).firstOrNull() ?: throw Backend.Failure(404, Backend.error("message", "no such feed item $id"))
                GetFeedItemResponse().fill("feedItem" to feedItem(json))
            }
            "postToFeed" -> {
                val post = args[1] as FeedItemToPost
                val body = buildMap<String, Any> {
                    (post.field("text") as String?)?.let { put("text", it) }
                    put("containsPhoto", post.field("containsPhoto") as Boolean)
                    (post.field("rejamId") as FeedItemId?)?.let { put("rejamId", it.value) }
                }
                val json = backend.call("POST", "/users/${viewer(token)}/postToFeed", token, body(body)).jsonObject
                PostToFeedResponse().fill("feedItem" to feedItem(json["feedItem"]!!.jsonObject).fill("frontEndId" to post.field("frontEndId")))
            }
            "getFeedItemComments" -> {
                val id = (args[1] as FeedItemId).value
                val lookup = args[2] as FeedItemCommentLookup?
                val prior = lookup?.field("fromExisting")
                val forwards = prior?.field("lookingForwards") as Boolean?
                val query = when {
                    prior != null -> mapOf("lastId" to (prior.field("priorComment") as MessageId).value, "forward" to forwards.toString())
                    lookup?.field("lastSeenComment") != null -> mapOf("lastId" to (lookup.field("lastSeenComment") as MessageId).value)
                    else -> emptyMap()
                }
                val json = backend.call("GET", "/feedItems/$id/comments", token, query = query).jsonObject
                // backwards pages come newest first: put them back in the order they were written
                val list = json["comments"]!!.jsonArray.map { FeedItemComment().fill("message" to message(it.jsonObject, null)) }
                GetFeedItemCommentsResponse().fill(
                    "feedItemComments" to if (forwards == false) list.reversed() else list,
                    "trimmedToLatest" to false,
                )
            }
            "postFeedItemComment" -> {
                val sent = args[2] as FullMessage
                val body = buildMap<String, Any> {
                    put("feedItemId", (args[1] as FeedItemId).value)
                    (sent.field("text") as String?)?.let { put("text", it) }
                    put("containsPhoto", sent.field("containsPhoto") as Boolean)
                }
                val json = backend.call("POST", "/users/${viewer(token)}/comment", token, body(body)).jsonObject
                PostFeedItemCommentResponse().fill("feedItemComment" to FeedItemComment().fill("message" to message(json["comment"]!!.jsonObject, sent.field("frontEndId") as String?)))
            }
            "deleteCommentOnFeedItem" -> {
                backend.call("POST", "/users/${viewer(token)}/deleteComment", token, body(mapOf("commentId" to (args[2] as MessageId).value)))
                DeleteCommentOnFeedItemResponse()
            }
            "getDiscoveryGallery" -> {
                val sections = backend.call("GET", "/discovery/current", token).jsonObject["sections"]!!.jsonArray
                    .filter { it.jsonObject["type"]!!.jsonPrimitive.content == "feedItem" }
                    .map { section ->
                        val id = section.jsonObject["id"]!!.jsonPrimitive.content
                        val items = backend.call("GET", "/discovery/section", token, query = mapOf("id" to id)).jsonObject["feedItems"]!!.jsonArray
                        DiscoveryGallerySection().fill("section" to section.jsonObject["name"]!!.jsonPrimitive.content, "feedItems" to items.map { feedItem(it.jsonObject) })
                    }
                GetDiscoveryGalleryResponse().fill("sections" to sections)
            }
            "getPopjamTagList" -> {
                // the trending tags (most used first), each with its followers and whether the caller follows it
                val names = backend.call("GET", "/discovery/section", token, query = mapOf("id" to "trendingTags")).jsonObject["items"]!!.jsonArray
                    .map { it.jsonObject["name"]!! }
                val tags = tagInfos(token, names)
                GetPopjamTagListResponse().fill("tagList" to tags.map { it.field("tag") }, "tagsInfo" to tags)
            }
            "getPopjamTag" -> GetPopjamTagResponse().fill("tagInfo" to tagInfos(token, listOf(JsonPrimitive((args[1] as PopjamTag).tag))).single())
            "findUser" -> FindUserResponse().fill("users" to backend.call(
                "POST", "/users/search", token, JsonObject(mapOf("partialUsername" to JsonPrimitive(args[1] as String)))
            ).jsonObject["users"]!!.jsonArray.map { user(it.jsonObject) })
            "reportFeedItem" -> post(name, token, "reportFeedItem", "feedItemId" to (args[1] as FeedItemId).value)
            "reportFeedItemComment" -> post(name, token, "reportComment", "commentId" to (args[2] as MessageId).value)
            "getDownloadableContent" -> DownloadableContent().fill(
                "stickers" to backend.call("GET", "/stickerPacks", token).jsonObject["stickers"]!!.jsonArray.map { stickerInfo(it.jsonObject) },
                "pokes" to emptyMap<String, Any>(),
            )
            else -> throw org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.UNKNOWN_METHOD, name)
        }
    } catch (failure: Backend.Failure) {
        throw if (failure.status == 401) authFailure() else ServiceException().fill(
            "badRequest" to true, "badRequestDetails" to failure.body.toString()
        )
    }

    /** A change the REST side makes for the session's own user; answers the method's (empty) response struct. */
    private fun post(method: String, token: String?, action: String, vararg body: Pair<String, Any>): Any {
        val viewer = backend.call("GET", "/users/current", token).jsonObject["id"]!!.jsonPrimitive.content
        val json = JsonObject(body.associate { (k, v) -> k to if (v is Boolean) JsonPrimitive(v) else JsonPrimitive(v.toString()) })
        backend.call("POST", "/users/$viewer/$action", token, json)
        return Class.forName("com.jalromex.jellychat.${method.replaceFirstChar(Char::uppercase)}Response").getConstructor().newInstance()
    }

    private fun authFailure() = ServiceException().fill("authFailure" to true)

    private fun viewer(token: String?): String = backend.call("GET", "/users/current", token).jsonObject["id"]!!.jsonPrimitive.content

    private fun body(values: Map<String, Any>) =
        JsonObject(values.mapValues { (_, v) -> if (v is Boolean) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

    /** Each tag with its followers and whether the caller follows it. */
    private fun tagInfos(token: String?, names: List<kotlinx.serialization.json.JsonElement>) =
        backend.call("POST", "/tags/lookUp", token, JsonObject(mapOf("tags" to kotlinx.serialization.json.JsonArray(names))))
            .jsonObject["tags"]!!.jsonArray.map { it.jsonObject }.map {
                PopjamTagInfo().fill(
                    "tag" to PopjamTag(it["tag"]!!.jsonPrimitive.content),
                    "followersCount" to it["followersCount"]!!.jsonPrimitive.long,
                    "isFollowed" to it["isFollowed"]!!.jsonPrimitive.boolean,
                )
            }

    private fun lookUp(token: String?, ids: List<String>) = backend.call(
        "POST", "/feedItems/lookUp", token, JsonObject(mapOf("ids" to kotlinx.serialization.json.JsonArray(ids.map(::JsonPrimitive))))
    ).jsonObject["feedItems"]!!.jsonArray.map { it.jsonObject }

    /**
     * One feed of the REST side (newest first), cut as the lookup asks: from an existing item, the
     * items newer (looking forwards) or older than it; after the last seen item, those newer than it.
     */
    private fun feed(token: String?, path: String, lookup: FeedLookup?, query: Map<String, String> = emptyMap()): GetFeedResponse {
        var list = backend.call("GET", path, token, query = query).jsonObject["feedItems"]!!.jsonArray.map { it.jsonObject }
        fun at(id: Any?) = list.indexOfFirst { it["id"]!!.jsonPrimitive.content == (id as FeedItemId?)?.value }
        val prior = lookup?.field("fromExisting")
        val lastSeen = lookup?.field("lastSeenFeedItem")
        if (prior != null) {
            val i = at(prior.field("priorItem"))
            if (i >= 0) list = if (prior.field("lookingForwards") as Boolean) list.take(i) else list.drop(i + 1)
        } else if (lastSeen != null) {
            val i = at(lastSeen)
            if (i >= 0) list = list.take(i)
        }
        return GetFeedResponse().fill("result" to FeedLookupResult().fill("feedItems" to list.map(::feedItem), "trimmedToLatest" to false))
    }

    private fun feedItem(json: JsonObject): FeedItem = FeedItem().fill(
        "feedItemId" to FeedItemId(json["id"]!!.jsonPrimitive.content),
        "date" to json["date"]!!.jsonPrimitive.long,
        "posterDetails" to FeedItemPosterDetails().fill("postingUser" to UserId().setValue(json["postingUserId"]!!.jsonPrimitive.content)),
        "contents" to FeedItemContents().fill(
            "text" to json["text"]?.jsonPrimitive?.contentOrNull,
            "containsPhoto" to (json["containsPhoto"]?.jsonPrimitive?.booleanOrNull ?: false),
            "rejamId" to json["rejamId"]?.jsonPrimitive?.contentOrNull?.let(::FeedItemId),
        ),
        "likeCount" to json["likeCount"]!!.jsonPrimitive.long,
        "selfLiked" to json["selfLiked"]!!.jsonPrimitive.boolean,
        "commentCount" to json["commentCount"]!!.jsonPrimitive.long,
        "rejamCount" to json["rejamCount"]!!.jsonPrimitive.long,
        "selfRejammed" to json["selfRejammed"]!!.jsonPrimitive.boolean,
    )

    private fun message(json: JsonObject, frontEndId: String?): Message = Message().fill(
        "messageId" to MessageId(json["id"]!!.jsonPrimitive.content),
        "sender" to UserId().setValue(json["postingUserId"]!!.jsonPrimitive.content),
        "date" to json["date"]!!.jsonPrimitive.long,
        "messageContents" to MessageContents().fill("text" to json["text"]?.jsonPrimitive?.contentOrNull, "frontEndId" to frontEndId),
        "likeCount" to json["likeCount"]!!.jsonPrimitive.long,
        "selfLiked" to json["selfLiked"]!!.jsonPrimitive.boolean,
    )

    /** A pack of the sticker store, visible once the user has unlocked it (the REST side's "locked"). */
    private fun stickerInfo(pack: JsonObject): StickerInfo = StickerInfo().fill(
        "packId" to pack["id"]!!.jsonPrimitive.content,
        "stickerPackName" to pack["name"]!!.jsonPrimitive.content,
        "previewUrl" to pack["previewUrl"]!!.jsonPrimitive.content,
        "bannerUrl" to pack["bannerUrl"]!!.jsonPrimitive.content,
        "companyName" to (pack["companyName"]?.jsonPrimitive?.contentOrNull ?: ""),
        // where the REST side serves the whole pack
        "packUrl" to "stickerPacks/${pack["id"]!!.jsonPrimitive.content}",
        "animated" to (pack["metadata"]?.jsonObject?.get("animated")?.jsonPrimitive?.booleanOrNull ?: false),
        "metadata" to DlcMetadata().fill("priceTier" to 0, "invitesRequired" to (pack["followersRequired"]?.jsonPrimitive?.int ?: 0)),
        "colours" to PackColours().fill(*listOf("titleColour", "nameColour", "priceColour").map { key ->
            key to (pack["metadata"]?.jsonObject?.get(key)?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: 0)
        }.toTypedArray()),
        "visible" to !pack["locked"]!!.jsonPrimitive.boolean,
        "stickers" to pack["stickers"]!!.jsonArray.associate { s ->
            val id = s.jsonObject["stickerId"]!!.jsonPrimitive.content
            val url = s.jsonObject["stickerUrl"]!!.jsonPrimitive.content
            id to Sticker().fill("stickerId" to StickerId().fill("value" to id), "previewUrl" to s.jsonObject["previewUrl"]!!.jsonPrimitive.content, "stickerUrl" to url)
        },
    )

    private fun user(json: JsonObject): User = User().fill(
        "userId" to UserId().setValue(json["id"]!!.jsonPrimitive.content),
        "name" to json["name"]!!.jsonPrimitive.content,
        "uniqueName" to json["name"]!!.jsonPrimitive.content,
    )

    companion object {
        /** The methods served; the app's client calls more, which answer UNKNOWN_METHOD. */
        private val METHODS = setOf(
            "renewSession", "getCurrentUser", "getUser", "getUsers", "getUserStats", "followUser", "unfollowUser",
            "blockRequest", "reportUser", "toggleFeedItemLiked", "toggleFeedItemCommentLiked", "followTag", "unfollowTag",
            "deleteMyFeedItem", "getMyFeed", "getUserFeed", "getVideoFeed", "getPopjamTagFeed", "getFeaturedFeed", "getFeedItem",
            "postToFeed", "getFeedItemComments", "postFeedItemComment", "deleteCommentOnFeedItem", "getDiscoveryGallery",
            "getPopjamTagList", "getDownloadableContent", "getPopjamTag", "findUser", "reportFeedItem", "reportFeedItemComment",
        )

        /**
         * Sets fields of a generated struct by name (several have no setters), and marks primitive
         * fields as set through whichever of its isset methods the struct has.
         */
        /** A field of a generated struct by name (several have no getters). */
        private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

        private fun <T : Any> T.fill(vararg values: Pair<String, Any?>): T {
            for ((name, value) in values) {
                val field = javaClass.getDeclaredField(name)
                field.isAccessible = true
                field.set(this, value)
                val cap = name.replaceFirstChar(Char::uppercase)
                javaClass.methods.firstOrNull {
                    it.name in setOf("set${cap}IsSet", "set${cap}Isset", "set${cap}Set", "set${cap}IsSetFlag") && it.parameterCount == 1
                }?.invoke(this, true)
            }
            return this
        }
    }
}
