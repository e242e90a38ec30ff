/*
 * Stand-in for the app's backend, which can't be had here: a small working replacement of its REST API,
 * written from the app's own requests (app.network2.Connection.Request classes: paths, methods, bodies)
 * and parsers (the Serialized* classes' keys). It keeps everything in memory (accounts, sessions with
 * expiring tokens, follows, blocks, feed items, likes, votes, comments, key-value store, permissions,
 * notification tokens, analytics events) and computes each answer from what was sent before. Feature
 * flags and platform config are served from the data files beside it (stubs/backend/data), where
 * ads.json names the ad server's advertiser, whose newest post is the banner ad (GET v2/ad/{placementId}).
 *
 * It listens on 127.0.0.1 on a free port. The app reaches it through the `app.backend` setting: each
 * domain https://HOST/PATH/ of app/di/ServiceEndpoint.kt becomes <url>/HOST/PATH/, so a request comes in
 * as /HOST/PATH/<request path>; the first two segments are dropped before routing. The files that the
 * answers link to (the camera's filter images, sticker pack art and stickers, their transparency masks,
 * GIFs, delight-word animations) are served under <url>/files/ from stubs/backend/data/files; the data
 * files name them by relative path, and each answer that the app fetches from names them as
 * <url>/files/<path>; a posted feed item's or drawn comment's image, and a drawn avatar or cover, under <url>/images/<id>.png. Achievement art (the badges' locked and unlocked SVGs) is served under <url>/files/badges/.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class Backend(
    private val clock: () -> Long = System::currentTimeMillis,
    private val sessionLifetimeMillis: Long = 24 * 60 * 60 * 1000L,
) : AutoCloseable {

    class Failure(val status: Int, val body: JsonObject) : RuntimeException(body.toString())

    class Call(
        val method: String,
        val path: List<String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: JsonObject,
    ) {
        fun string(key: String): String? = body[key]?.let { (it as? JsonPrimitive)?.contentOrNull }
        fun bool(key: String): Boolean? = (body[key] as? JsonPrimitive)?.booleanOrNull
        fun required(key: String): String = string(key) ?: throw Failure(400, error("validationError"))
    }

    private class Account(
        val id: String,
        var username: String,
        var password: String,
        val createdAt: Long,
        var age: Int? = null,
        var bio: String = "",
        var profileColour: String? = null,
        var avatar: JsonObject? = null,
        var feedBackground: JsonObject? = null,
        var cover: JsonObject? = null,
        var parentEmail: String? = null,
        var usernameChanges: Int = 0,
        var permissions: JsonElement = JsonObject(emptyMap()),
        var deleted: Boolean = false,
        val keyValues: MutableMap<String, String> = linkedMapOf(),
        val following: MutableSet<String> = linkedSetOf(),
        val blocked: MutableSet<String> = linkedSetOf(),
        val tags: MutableSet<String> = linkedSetOf(),
        val notificationTokens: MutableSet<String> = linkedSetOf(),
        val reports: MutableList<String> = mutableListOf(),
    )

    private class Session(val token: String, val userId: String, val expiresAt: Long)

    private class Item(
        val id: String,
        val userId: String,
        val date: Long,
        val text: String?,
        val communityId: String?,
        val containsPhoto: Boolean,
        val rejamOf: String? = null,
        val title: String? = null,
        val eventAt: Long? = null,
        val image: ByteArray? = null,
        val gameName: String? = null,
        val gameType: String? = null,
        val stickerPositions: JsonArray? = null,
        val likes: MutableSet<String> = linkedSetOf(),
        val votes: MutableSet<String> = linkedSetOf(),
        val reports: MutableList<String> = mutableListOf(),
    )

    private class Comment(
        val id: String,
        val feedItemId: String,
        val userId: String,
        val date: Long,
        val text: String?,
        val containsPhoto: Boolean,
        val sticker: JsonObject? = null,
        val image: ByteArray? = null,
        val stickerPositions: JsonArray? = null,
        val likes: MutableSet<String> = linkedSetOf(),
        val reports: MutableList<String> = mutableListOf(),
    )

    private class Group(
        val id: String,
        var name: String,
        var category: String,
        val ownerId: String,
        val createdAt: Long,
        var image: String? = null,
        var pinnedFeedItemId: String? = null,
        val members: MutableMap<String, Long> = linkedMapOf(),
        val lastViewed: MutableMap<String, String> = hashMapOf(),
    )

    private class Alert(val id: String, val userId: String, val timestamp: Long, val name: String, val data: JsonObject)

    private class Registration(val userId: String, val feedItemId: String)

    private val lock = Any()
    private val groups = linkedMapOf<String, Group>()
    private val registrations = mutableListOf<Registration>()
    private val alerts = mutableListOf<Alert>()
    private val shakes = linkedMapOf<String, Long>()
    private val unlockedPacks = hashMapOf<String, MutableSet<String>>()
    private var nextId = 1
    private val accounts = linkedMapOf<String, Account>()
    private val sessions = hashMapOf<String, Session>()
    private val items = linkedMapOf<String, Item>()
    private val comments = linkedMapOf<String, Comment>()
    /** The drawn avatars and covers, as their imageData brought them, by the id they are served under. */
    private val uploads = hashMapOf<String, ByteArray>()
    private val receivedEvents = mutableListOf<JsonElement>()
    private val receivedAdEvents = mutableListOf<JsonElement>()
    private val receivedHeaders = mutableListOf<Map<String, String>>()

    private var server: HttpServer? = null

    /** The base address for the `app.backend` setting, e.g. http://127.0.0.1:43567 */
    val url: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    /** Starts serving; on [port] when given (a stopped stand-in started again where the app points). */
    fun start(port: Int = 0): Backend {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> answer(exchange) }
        http.createContext("/files/") { exchange -> file(exchange) }
        http.createContext("/images/") { exchange -> image(exchange) }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        server = http
        return this
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    /** The analytics events the app has sent (POST /events), in the order received. */
    fun events(): List<JsonElement> = synchronized(lock) { receivedEvents.toList() }

    /** The ids of the users who reported the feed item, comment or user [id]. */
    fun reports(id: String): List<String> = synchronized(lock) {
        (items[id]?.reports ?: comments[id]?.reports ?: accounts[id]?.reports).orEmpty().toList()
    }

    /** The ad SDK's and the publisher's tracking calls (GET click, event, feedItems/{id}/{modifier}), in order. */
    fun adEvents(): List<JsonElement> = synchronized(lock) { receivedAdEvents.toList() }

    /** The headers of the HTTP calls the app has made (names lowercased), in the order received. */
    fun requestHeaders(): List<Map<String, String>> = synchronized(lock) { receivedHeaders.toList() }

    /**
     * One call on the store, as the HTTP side routes it (path without the HOST/PATH prefix); the Thrift
     * side (ThriftBackend) goes through here. A refused call throws Failure.
     */
    fun call(
        method: String, path: String, token: String? = null, body: JsonObject = JsonObject(emptyMap()),
        query: Map<String, String> = emptyMap(),
    ): JsonElement {
        val headers = token?.let { mapOf("authorization" to "Bearer $it") } ?: emptyMap()
        return synchronized(lock) { route(Call(method, path.split('/').filter { it.isNotEmpty() }, query, headers, body)) }
    }

    /** A new token for a live session (the old one ends); null when the session is unknown or has expired. */
    fun renewSession(token: String): String? = synchronized(lock) {
        val session = sessions.remove(token)?.takeIf { it.expiresAt > clock() } ?: return null
        (newSession(account(session.userId)) as JsonObject)["sessionToken"]!!.jsonPrimitive.content
    }

    private fun answer(exchange: HttpExchange) {
        val (status, text) = try {
            val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it, "UTF-8") }
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { part ->
                    val (key, value) = part.split('=', limit = 2)
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }
            val raw = exchange.requestBody.readBytes().decodeToString()
            val body = if (raw.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(raw) as? JsonObject
                ?: JsonObject(mapOf("value" to Json.parseToJsonElement(raw)))
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            synchronized(lock) { receivedHeaders += headers }
            val call = Call(exchange.requestMethod, segments.drop(2), query, headers, body)
            // a plain string (the transparency mask's address) is answered as bare text, as the app reads it
            200 to synchronized(lock) { route(call) }.let { if (it is JsonPrimitive && it.isString) it.content else it.toString() }
        } catch (failure: Failure) {
            failure.status to failure.body.toString()
        } catch (e: Exception) {
            400 to error("validationError", e.toString()).toString()
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A file under data/files, as its path below /files/ names it; FileDownloader saves it as it comes. */
    private fun file(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/files/")
        val file = java.io.File(DATA_FOLDER, "files/$path")
        val bytes = if (".." in path.split('/') || !file.isFile) null else file.readBytes()
        val type = mapOf("png" to "image/png", "gif" to "image/gif", "json" to "application/json", "svg" to "image/svg+xml")[path.substringAfterLast('.')]
        exchange.responseHeaders.add("Content-Type", type ?: "application/octet-stream")
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
    }

    /** A posted feed item's or comment's image (or a drawn avatar or cover), /images/<id>.png, as its imageData brought it. */
    private fun image(exchange: HttpExchange) {
        val id = exchange.requestURI.path.removePrefix("/images/").removeSuffix(".png")
        val bytes = synchronized(lock) { items[id]?.image ?: comments[id]?.image ?: uploads[id] }
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
    }

    private fun route(call: Call): JsonElement {
        val p = call.path
        val m = call.method
        fun at(vararg parts: String) = p.size == parts.size &&
            parts.indices.all { parts[it] == "*" || parts[it] == p[it] }
        return when {
            m == "POST" && at("users") -> signUp(call)
            m == "POST" && at("users", "login") -> login(call)
            m == "GET" && at("users", "current") -> userJson(currentAccount(call), currentAccount(call).id)
            m == "GET" && at("users", "randomUsername") -> randomUsername()
            m == "POST" && at("users", "checkUsername") -> checkUsername(call.required("username"))
            m == "POST" && at("users", "forgotPassword") -> forgotPassword(call)
            m == "POST" && at("users", "lookUpByUsername") -> {
                val names = call.body["usernames"]?.jsonArray?.map { it.jsonPrimitive.content.lowercase() }.orEmpty()
                usersJson(accounts.values.filter { it.username.lowercase() in names }, viewer(call))
            }
            m == "GET" && at("users", "shaking") -> {
                val viewer = currentAccount(call)
                // a bare array, as the shake screen's UserListParser reads it
                JsonArray(shakes.filter { (id, at) -> id != viewer.id && at > clock() - SHAKE_WINDOW && id !in viewer.blocked }
                    .keys.mapNotNull { accounts[it] }.filter { !it.deleted }.map { userJson(it, viewer.id) })
            }
            m == "POST" && at("tags", "lookUp") -> tagsJson(call)
            m == "POST" && at("users", "lookUp") -> usersJson(ids(call).mapNotNull { accounts[it] }, viewer(call))
            m == "POST" && at("users", "search") -> usersJson(
                accounts.values.filter { !it.deleted && it.username.contains(call.required("partialUsername"), true) },
                viewer(call)
            )
            m == "POST" && at("feedItems", "lookUp") -> feedJson(ids(call).mapNotNull { items[it] }, viewer(call))
            m == "GET" && at("feedItems", "*", "comments") -> commentsJson(call, p[1])
            m == "GET" && at("feedItems", "*") -> feedItemJson(item(p[1]), viewer(call))
            m == "GET" && at("tags", "*", "feed") -> page(call, items.values.filter { hashtags(it).contains(p[1].lowercase()) })
            m == "GET" && at("communities", "*", "feed") -> page(call, items.values.filter { it.communityId == p[1] })
            m == "POST" && at("communities") -> createGroup(call)
            m == "POST" && at("communities", "search") -> groupsJson(groups.values.filter { it.name.contains(call.required("partialName"), true) }, viewer(call))
            m == "POST" && at("communities", "searchByName") -> groupJson(groups.values.firstOrNull { it.name.equals(call.required("communityName"), true) }
                ?: throw Failure(404, error("message", "no such community")), viewer(call)) // one group, as GroupParser reads it
            m == "GET" && at("communities", "categories") -> data("groupCategories.json")
            m == "GET" && at("communities", "trending") -> groupsJson(trendingGroups(), viewer(call))
            m == "GET" && at("communities", "featured") -> groupsJson(groups.values.filter { accounts[it.ownerId]?.username?.startsWith("official", true) == true }, viewer(call)) // official accounts' communities
            m == "GET" && at("communities", "*") -> groupJson(group(p[1]), viewer(call)) // bare, as GetSingleGroupApi's GroupParser reads it
            m == "PUT" && at("communities", "*") -> updateGroup(call, group(p[1]))
            m == "GET" && at("communities", "*", "members") -> usersJson(after(call, group(p[1]).members.keys.mapNotNull { accounts[it] }), viewer(call))
            // The group's gallery sections, as GetGroupGalleryApi's DiscoverySectionWrapperParser reads them; their items come through discovery/section.
            m == "GET" && at("communities", "*", "gallery") -> buildJsonObject {
                put("id", group(p[1]).id)
                put("sections", JsonArray(listOf(GROUP_PHOTOS.let { (name, type, layout) -> section("$PHOTOS${p[1]}", name, type, layout) })))
            }
            m == "POST" && at("communities", "*", "lastViewed") -> {
                group(p[1]).lastViewed[currentAccount(call).id] = item(call.required("feedItemId")).id
                ok()
            }
            m == "GET" && at("communities", "*", "postOfTheDay") -> postOfTheDay(call, group(p[1]))
            m == "GET" && at("stickerPacks") -> stickerPacks(call)
            m == "GET" && at("stickerPacks", "avatarPack") -> stickerPack(call, "avatar")
            m == "GET" && at("stickerPacks", "unlockCodes") -> unlockCodes(call)
            m == "GET" && at("stickerPacks", "*") -> stickerPack(call, p[1])
            m == "GET" && at("transparencyMask") -> transparencyMask(call)
            m == "GET" && at("discovery", "current") -> discoveryCurrent()
            m == "GET" && at("discovery", "section") -> discoverySection(call, call.query["id"] ?: throw Failure(400, error("validationError")))
            m == "POST" && at("discovery", "search") -> discoverySearch(call, call.required("partialName"))
            m == "GET" && at("levels") -> data("levels.json")
            m == "GET" && at("renteLix") -> filterPacks()
            m == "GET" && at("achievements", "*") -> achievements(call, p[1])
            m == "GET" && at("dailyChallenge") -> dailyChallenge(call)
            m == "GET" && at("gifs", "*") -> gif(p[1])
            m == "GET" && (at("click") || at("event") || at("feedItems", "*", "*")) -> {
                receivedAdEvents += buildJsonObject {
                    put("path", p.joinToString("/"))
                    call.query.forEach { (k, v) -> put(k, v) }
                }
                ok()
            }
            m == "GET" && at("ad", "*") -> sponsoredAd()
            m == "POST" && at("events") -> { receivedEvents += call.body; JsonObject(emptyMap()) }
            m == "GET" && at("featureFlags") -> data("featureFlags.json")
            m == "GET" && at("config", "delightWords") -> delightWords()
            m == "GET" && at("config", "*") -> data("config-${p[1]}.json")
            p.size >= 2 && p[0] == "users" -> userRoute(call, account(p[1]), p.drop(2))
            else -> throw Failure(404, error("message", "no such call: $m /${p.joinToString("/")}"))
        }
    }

    private fun userRoute(call: Call, account: Account, rest: List<String>): JsonElement {
        val m = call.method
        fun at(vararg parts: String) = rest.size == parts.size &&
            parts.indices.all { parts[it] == "*" || parts[it] == rest[it] }
        return when {
            m == "GET" && at() -> userJson(account, viewer(call))
            m == "DELETE" && at() -> { own(call, account).deleted = true; JsonObject(emptyMap()) }
            m == "GET" && at("homeFeed") -> page(call, items.values.filter {
                it.userId == account.id || it.userId in account.following || hashtags(it).any(account.tags::contains)
            }.filter { it.userId !in account.blocked })
            m == "GET" && at("profileFeed") -> page(call, items.values.filter { it.userId == account.id })
            m == "GET" && at("videoFeed") -> page(call, items.values.filter { it.userId == account.id && it.containsPhoto })
            m == "POST" && at("postToFeed") -> postToFeed(call, own(call, account))
            m == "POST" && at("likeFeedItem") -> {
                val item = item(call.required("feedItemId"))
                toggle(call, item.likes, own(call, account).id).also {
                    if (account.id in item.likes) alert(item.userId, account.id, "userLikedYourPost", "feedItemId" to item.id)
                }
            }
            m == "POST" && at("deleteFeedItem") -> {
                val item = item(call.required("feedItemId"))
                if (item.userId != own(call, account).id) throw Failure(403, error("message", "not your feed item"))
                items.remove(item.id)
                comments.values.removeIf { it.feedItemId == item.id }
                groups.values.filter { it.pinnedFeedItemId == item.id }.forEach { it.pinnedFeedItemId = null } // a deleted post is no group's pin
                ok()
            }
            m == "POST" && at("rejam") -> {
                val original = item(call.required("feedItemId"))
                val rejam = Item("f${nextId++}", own(call, account).id, clock(), call.string("text"), null, original.containsPhoto, original.id)
                items[rejam.id] = rejam
                alert(original.userId, account.id, "userRejammedYourPost", "feedItemId" to original.id)
                alertMentioned(rejam.text, account.id, "userMentionedYouInPost", "feedItemId" to rejam.id)
                buildJsonObject { put("feedItem", itemJson(rejam, account.id)); put("premod", false) }
            }
            m == "GET" && at("alerts") -> alertsJson(call, own(call, account))
            m == "GET" && at("alertsCount") -> {
                val list = alertsOf(own(call, account))
                val last = call.query["lastId"]?.let { id -> list.indexOfFirst { it.id == id } } ?: -1
                buildJsonObject { put("count", if (last >= 0) last else list.size) }
            }
            m == "GET" && at("graduated") -> buildJsonObject { put("graduated", account.age?.let { it >= GRADUATION_AGE }) }
            m == "POST" && at("shake") -> { shakes[own(call, account).id] = clock(); ok() }
            m == "POST" && at("voteFeedItem") -> toggle(call, item(call.required("feedItemId")).votes, account.id)
            // The app's user report goes through this call too (one report request serves the feed item and the user reports): the id names a feed item or a user.
            m == "POST" && at("reportFeedItem") -> { call.required("feedItemId").let { items[it]?.reports ?: account(it).reports } += account.id; ok() }
            m == "POST" && at("comment") -> postComment(call, own(call, account))
            m == "POST" && at("likeComment") -> {
                val comment = comment(call.required("commentId"))
                toggle(call, comment.likes, own(call, account).id).also {
                    if (account.id in comment.likes) alert(comment.userId, account.id, "userLikedYourPostComment",
                        "feedItemId" to comment.feedItemId, "commentId" to comment.id)
                }
            }
            m == "POST" && at("deleteComment") -> deleteComment(call, own(call, account))
            m == "POST" && at("reportComment") -> { comment(call.required("commentId")).reports += account.id; ok() }
            m == "POST" && at("followUser") -> follow(own(call, account), call.required("userId"), call.bool("value") ?: true)
            m == "POST" && at("followTag") -> {
                val tag = call.required("tag").lowercase()
                if (call.bool("value") != false) account.tags += tag else account.tags -= tag
                ok()
            }
            m == "POST" && at("reportUser") -> { account(call.required("userId")).reports += own(call, account).id; ok() }
            m == "POST" && at("block") -> {
                val other = account(call.required("userId")).id
                own(call, account).blocked += other
                account.following -= other
                ok()
            }
            m == "GET" && at("blocked") -> usersJson(own(call, account).blocked.map(::account), account.id)
            m == "POST" && at("unblock") -> { own(call, account).blocked -= call.required("userId"); ok() }
            m == "POST" && at("logout") -> { own(call, account); sessions.remove(call.headers["authorization"]?.removePrefix("Bearer")?.trim()); ok() }
            m == "POST" && at("graduated") -> buildJsonObject { put("graduated", own(call, account).age?.let { it >= GRADUATION_AGE }) }
            m == "DELETE" && at("kv", "*") -> { own(call, account).keyValues.remove(rest[1]); keyValues(account) }
            m == "GET" && at("communities") -> groupsJson(groups.values.filter { account.id in it.members }, viewer(call))
            m == "POST" && at("communities") -> joinGroups(call, own(call, account))
            m == "DELETE" && at("communities", "*") -> leaveGroup(own(call, account), group(rest[1]))
            m == "GET" && at("rules", "CanCreateCommunity") -> canCreateGroup(account)
            m == "POST" && at("precheckText") -> buildJsonObject { put("filteredText", moderate(call.required("text"))) }
            m == "GET" && at("calendar-events") -> calendarEvents(call, account)
            m == "GET" && at("calendar-events", "featured") -> buildJsonObject {
                val featured = eventItems().filter { it.date > clock() - DAY }.take(3)
                putJsonObject("_metadata") { put("perPage", 3); put("page", 1); put("pageCount", 1); put("totalCount", featured.size) }
                put("records", JsonArray(featured.map { eventJson(it, account) }))
            }
            m == "POST" && at("calendar-events", "register") -> registerForEvent(call, own(call, account))
            m == "GET" && at("calendar-events", "*") -> eventJson(eventItems().firstOrNull { it.id == rest[1] }
                ?: throw Failure(404, error("message", "no such event")), account)
            m == "GET" && at("followers") -> usersJson(after(call, accounts.values.filter { account.id in it.following }), viewer(call))
            m == "GET" && at("following") -> usersJson(after(call, account.following.mapNotNull { accounts[it] }), viewer(call))
            m == "POST" && at("changeUsername") -> {
                val name = call.required("username")
                val check = nameCheck(name)
                if (!check.first || !check.second) throw Failure(409, error("usernameAlreadyTaken"))
                own(call, account).username = name
                account.usernameChanges++
                userJson(account, account.id)
            }
            m == "POST" && at("age") -> {
                own(call, account).age = call.body["age"]?.jsonPrimitive?.intOrNull
                JsonObject(userJson(account, account.id) + ("graduated" to JsonPrimitive(account.age?.let { it >= GRADUATION_AGE })))
            }
            m == "PUT" && at("profileBio") -> { own(call, account).bio = call.string("bio") ?: call.string("profileBio") ?: ""; userJson(account, account.id) }
            m == "PUT" && at("profileColour") -> { own(call, account).profileColour = call.required("profileColour"); userJson(account, account.id) }
            m == "PUT" && at("profileImage") -> { own(call, account).avatar = imageJson(call, "avatar-${account.id}"); account.avatar!! }
            m == "PUT" && at("profileBackground") -> { own(call, account).cover = imageJson(call, "cover-${account.id}"); account.cover!! }
            m == "PUT" && at("feedBackground") -> { own(call, account).feedBackground = imageJson(call, "background-${account.id}"); account.feedBackground!! }
            m == "PUT" && at("password") -> {
                val old = call.string("oldPassword") ?: call.string("currentPassword")
                if (old != null && old != account.password) throw Failure(401, error("badCredentials"))
                own(call, account).password = call.string("newPassword") ?: call.required("password")
                ok()
            }
            m == "GET" && at("kv") -> keyValues(account)
            m == "POST" && at("kv") -> { own(call, account).keyValues[call.required("key")] = call.string("value") ?: ""; keyValues(account) }
            m == "PUT" && at("kv", "*") -> { own(call, account).keyValues[rest[1]] = call.string("value") ?: ""; keyValues(account) }
            m == "GET" && at("permissions") -> permissions(account)
            m == "PUT" && at("permissions") -> {
                fun granted() = (account.permissions as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
                val before = granted()
                // The app asks for one permission at a time: each request adds to those granted before.
                own(call, account).permissions = JsonArray((before + (call.body["permissions"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }).distinct().map(::JsonPrimitive))
                call.string("parentEmail")?.let { account.parentEmail = it }
                // Each permission newly granted (the parent's consent, which the stand-in gives at once) is alerted to the user.
                (granted() - before.toSet()).forEach { permission ->
                    alerts += Alert("a${nextId++}", account.id, clock(), "permissionGranted",
                        buildJsonObject { put("name", "permissionGranted"); put("permission", permission) })
                }
                permissions(account)
            }
            m == "GET" && at("parental-controls", "status") -> buildJsonObject {
                // As ParentalControlStatusParser reads it: a parent's email on record, consent needed under 13.
                put("enabled", account.parentEmail != null)
                put("required", account.age?.let { it < GRADUATION_AGE } ?: false)
            }
            m == "POST" && at("notifications", "subscribe") -> { own(call, account).notificationTokens += call.required("token"); ok() }
            m == "POST" && at("notifications", "unsubscribe") -> { own(call, account).notificationTokens -= call.required("token"); ok() }
            m == "GET" && at("topFriends") -> usersJson(topFriends[account.id].orEmpty().mapNotNull { accounts[it] }, viewer(call))
            m == "PUT" && at("topFriends") -> {
                // Only the session's user sets their own list; it replaces the last one, in its order, of known users.
                if (currentAccount(call).id != account.id) throw Failure(403, error("message", "not your account"))
                val ids = call.body["friends"]?.jsonArray?.map { it.jsonPrimitive.content } ?: throw Failure(400, error("validationError"))
                val before = topFriends[account.id].orEmpty()
                topFriends[account.id] = ids.distinct().filter { accounts[it]?.deleted == false }
                // Each user newly made a top friend is alerted.
                topFriends.getValue(account.id).filter { it !in before }.forEach { alert(it, account.id, "userMadeYouTopHomie") }
                usersJson(topFriends.getValue(account.id).map(::account), account.id)
            }
            else -> throw Failure(404, error("message", "no such call: $m /users/${account.id}/${rest.joinToString("/")}"))
        }
    }

    /** Each user's top friends (user ids), as set last through PUT /users/{id}/topFriends. */
    private val topFriends = hashMapOf<String, List<String>>()

    // Accounts and sessions

    private fun signUp(call: Call): JsonElement {
        val username = call.required("username")
        val password = call.required("password")
        if (password.length < 4) throw Failure(400, error("passwordValidationError"))
        val (available, allowed) = nameCheck(username)
        if (!allowed) throw Failure(400, error("usernameForbidden"))
        if (!available) throw Failure(409, error("usernameAlreadyTaken"))
        val account = Account("u${nextId++}", username, password, clock())
        accounts[account.id] = account
        return newSession(account)
    }

    private fun login(call: Call): JsonElement {
        val username = call.required("username")
        val account = accounts.values.firstOrNull { it.username.equals(username, true) && !it.deleted }
        if (account == null || account.password != call.required("password")) {
            throw Failure(401, error("badCredentials"))
        }
        return newSession(account)
    }

    private fun newSession(account: Account): JsonElement {
        val expiresAt = clock() + sessionLifetimeMillis
        val token = jwt(buildJsonObject {
            put("clientId", account.id)
            put("iss", "backend")
            put("iat", clock() / 1000)
            put("exp", expiresAt / 1000)
            put("jti", java.util.UUID.randomUUID().toString())
        })
        sessions[token] = Session(token, account.id, expiresAt)
        return buildJsonObject {
            put("userId", account.id)
            put("sessionToken", token)
        }
    }

    /**
     * An unsigned JWT (header.payload.signature, base64url JSON; the signature is empty, alg "none"), as the
     * app's JwtSessionValidator reads it: the claims of JwtTokenParser (clientId, iss, iat, exp in seconds).
     * The claims are plain ASCII without '>', '?' or '~', so their base64url has no '-' or '_' and the
     * app's standard-alphabet decoder reads it too. jti keeps each token unique.
     */
    private fun jwt(claims: JsonObject): String {
        val encoder = java.util.Base64.getUrlEncoder().withoutPadding()
        fun part(json: JsonObject) = encoder.encodeToString(json.toString().toByteArray(Charsets.UTF_8))
        return part(buildJsonObject { put("alg", "none"); put("typ", "JWT") }) + "." + part(claims) + "."
    }

    private fun viewer(call: Call): String? {
        val token = call.headers["authorization"]?.removePrefix("Bearer")?.trim()
        val session = token?.let(sessions::get) ?: return null
        return session.userId.takeIf { session.expiresAt > clock() }
    }

    private fun currentAccount(call: Call): Account {
        val id = viewer(call) ?: throw Failure(401, error("message", "session expired"))
        return account(id)
    }

    /** Changes to an account need its own session, when the call carries one. */
    private fun own(call: Call, account: Account): Account {
        val viewer = viewer(call)
        if (call.headers.containsKey("authorization") && viewer != account.id) {
            throw Failure(403, error("message", "not your account"))
        }
        return account
    }

    private fun account(id: String): Account =
        accounts[id]?.takeUnless { it.deleted } ?: throw Failure(404, error("message", "no such user"))

    private fun nameCheck(name: String): Pair<Boolean, Boolean> {
        val allowed = name.length in 3..20 && name.all { it.isLetterOrDigit() || it == '_' } &&
            FORBIDDEN.none { name.contains(it, ignoreCase = true) }
        val available = accounts.values.none { it.username.equals(name, true) }
        return available to allowed
    }

    private fun checkUsername(name: String): JsonElement {
        val (available, allowed) = nameCheck(name)
        return buildJsonObject {
            put("available", available)
            put("allowed", allowed)
            put("reserved", false)
        }
    }

    private fun randomUsername(): JsonElement {
        var name: String
        do {
            name = ADJECTIVES.random() + NOUNS.random() + (10..99).random()
        } while (!nameCheck(name).first)
        return buildJsonObject {
            put("username", name)
            put("token", "moderated-$name")
        }
    }

    private fun forgotPassword(call: Call): JsonElement {
        val username = call.required("username")
        val account = accounts.values.firstOrNull { it.username.equals(username, true) }
        if (account == null || account.parentEmail == null || !account.parentEmail.equals(call.string("email"), true)) {
            throw Failure(404, error("emailNotRegistered"))
        }
        return ok()
    }

    private fun follow(account: Account, otherId: String, value: Boolean): JsonElement {
        val other = account(otherId)
        if (other.id == account.id) throw Failure(400, error("message", "can't follow yourself")) // the members list offers a user's own row a Follow
        if (value && other.id !in account.following) alert(other.id, account.id, "userFollowedYou")
        if (value) account.following += other.id else account.following -= other.id
        return userJson(other, account.id)
    }

    private fun keyValues(account: Account) = buildJsonObject {
        putJsonObject("values") { account.keyValues.forEach { (k, v) -> put(k, v) } }
    }

    // Each permission granted so far, as a top-level flag (the app's UserPermissionsParser reads them there).
    private fun permissions(account: Account) = buildJsonObject {
        (account.permissions as? JsonArray)?.forEach { put(it.jsonPrimitive.content, true) }
        account.parentEmail?.let { put("parentEmail", it) }
    }

    // Feed items and comments

    private fun postToFeed(call: Call, account: Account): JsonElement {
        val item = Item(
            id = "f${nextId++}",
            userId = account.id,
            date = clock(),
            text = call.string("text"),
            communityId = call.string("communityId"),
            containsPhoto = call.bool("containsPhoto") ?: false,
            rejamOf = call.string("rejamId"),
            title = call.string("title"),
            eventAt = call.string("eventTimestamp")?.toLongOrNull(),
            image = imageData(call),
            gameName = call.string("gameName"),
            gameType = call.string("gameType"),
            stickerPositions = call.body["stickerPositions"] as? JsonArray,
        )
        item.communityId?.let { group(it) }
        items[item.id] = item
        alertMentioned(item.text, account.id, "userMentionedYouInPost", "feedItemId" to item.id)
        return buildJsonObject {
            put("feedItem", itemJson(item, account.id))
            put("premod", false)
        }
    }

    private fun postComment(call: Call, account: Account): JsonElement {
        val feedItem = item(call.required("feedItemId"))
        val comment = Comment(
            id = "c${nextId++}",
            feedItemId = feedItem.id,
            userId = account.id,
            date = clock(),
            text = call.string("text"),
            containsPhoto = call.bool("containsPhoto") ?: false,
            sticker = call.body["sticker"] as? JsonObject,
            image = imageData(call),
            stickerPositions = call.body["stickerPositions"] as? JsonArray,
        )
        comments[comment.id] = comment
        alert(feedItem.userId, account.id, "userRepliedToYourPost",
            "feedItemId" to feedItem.id, "commentId" to comment.id, "text" to (comment.text ?: ""))
        alertMentioned(comment.text, account.id, "userMentionedYouInComment", "feedItemId" to feedItem.id, "commentId" to comment.id)
        return buildJsonObject {
            put("comment", commentJson(comment, account.id))
            put("premod", false)
        }
    }

    private fun deleteComment(call: Call, account: Account): JsonElement {
        val comment = comment(call.required("commentId"))
        if (comment.userId != account.id && items[comment.feedItemId]?.userId != account.id) {
            throw Failure(403, error("message", "not your comment"))
        }
        comments.remove(comment.id)
        return ok()
    }

    private fun toggle(call: Call, set: MutableSet<String>, userId: String): JsonElement {
        if (call.bool("value") != false) set += userId else set -= userId
        return ok()
    }

    private fun item(id: String) = items[id] ?: throw Failure(404, error("message", "no such feed item"))

    private fun comment(id: String) = comments[id] ?: throw Failure(404, error("message", "no such comment"))

    private fun hashtags(item: Item): Set<String> =
        Regex("#([\\w-]+)").findAll(item.text ?: "").map { it.groupValues[1].lowercase() }.toSet() // a hyphen too, as the app's tag pattern (HashtagExtractor)

    /** Newest first; `lastId` pages on after that item, `limit` cuts the page. */
    private fun page(call: Call, selected: Collection<Item>): JsonElement {
        var list = selected.filter { accounts[it.userId]?.deleted == false }.sortedByDescending { it.date }
        call.query["lastId"]?.let { last ->
            val at = list.indexOfFirst { it.id == last }
            list = if (at >= 0) list.drop(at + 1) else list
        }
        call.query["limit"]?.toIntOrNull()?.let { list = list.take(it) }
        return feedJson(list, viewer(call))
    }

    private fun feedJson(list: List<Item>, viewer: String?) = buildJsonObject {
        put("feedItems", JsonArray(list.map { itemJson(it, viewer) }))
        val group = list.mapTo(hashSetOf()) { it.communityId }.singleOrNull()?.let(groups::get) // a group's items: their authors' joinDate in it
        putJsonObject("usersDetails") {
            list.map { it.userId }.distinct().mapNotNull { accounts[it] }
                .forEach { put(it.id, userJson(it, viewer, group)) }
        }
    }

    /** One feed item with its author's details (and its rejam's original's), as FeedItemWithUserParser reads it. */
    private fun feedItemJson(item: Item, viewer: String?): JsonElement {
        val feed = feedJson(listOfNotNull(item, item.rejamOf?.let(items::get)), viewer)
        return buildJsonObject {
            put("feedItem", feed["feedItems"]!!.jsonArray.first())
            put("usersDetails", feed["usersDetails"]!!)
        }
    }

    private fun commentsJson(call: Call, feedItemId: String): JsonElement {
        item(feedItemId)
        var list = comments.values.filter { it.feedItemId == feedItemId }.sortedBy { it.date }
        if (call.query["forward"] == "false") list = list.reversed()
        call.query["lastId"]?.let { last ->
            val at = list.indexOfFirst { it.id == last }
            if (at >= 0) list = list.drop(at + 1)
        }
        call.query["limit"]?.toIntOrNull()?.let { list = list.take(it) }
        val viewer = viewer(call)
        val group = items[feedItemId]?.communityId?.let(groups::get)
        return buildJsonObject {
            put("comments", JsonArray(list.map { commentJson(it, viewer) }))
            putJsonObject("usersDetails") {
                list.map { it.userId }.distinct().mapNotNull { accounts[it] }
                    .forEach { put(it.id, userJson(it, viewer, group)) }
            }
        }
    }

    private fun itemJson(item: Item, viewer: String?): JsonObject = buildJsonObject {
        put("id", item.id)
        put("date", item.date)
        put("postingUserId", item.userId)
        item.text?.let { put("text", it) }
        item.communityId?.let { put("communityId", it) }
        item.rejamOf?.let { rejam ->
            put("rejamId", rejam)
            items[rejam]?.let { put("rejamOf", itemJson(it, viewer)) }
        }
        put("containsPhoto", item.containsPhoto)
        item.image?.let { put("imageSrc", "$url/images/${item.id}.png") }
        item.stickerPositions?.let { put("stickerPositions", it) }
        put("likeCount", item.likes.size)
        put("selfLiked", viewer in item.likes)
        put("voteCount", item.votes.size)
        put("selfVoted", viewer in item.votes)
        put("commentCount", comments.values.count { it.feedItemId == item.id })
        put("rejamCount", items.values.count { it.rejamOf == item.id })
        put("selfRejammed", items.values.any { it.rejamOf == item.id && it.userId == viewer })
    }

    private fun commentJson(comment: Comment, viewer: String?): JsonObject = buildJsonObject {
        put("id", comment.id)
        put("date", comment.date)
        put("postingUserId", comment.userId)
        put("feedItemId", comment.feedItemId)
        comment.text?.let { put("text", it) }
        comment.sticker?.let { put("sticker", it) }
        comment.image?.let { put("imageSrc", "$url/images/${comment.id}.png") }
        comment.stickerPositions?.let { put("stickerPositions", it) }
        put("likeCount", comment.likes.size)
        put("selfLiked", viewer in comment.likes)
    }

    // Alerts: made when someone follows the user, makes the user a top friend, likes, rejams or comments on
    // the user's post, likes the user's comment or mentions the user in a post or comment; newest first.
    // The count is of those newer than the last one seen (lastId).

    private fun alert(to: String, from: String, name: String, vararg data: Pair<String, String>) {
        if (to == from || accounts[to]?.blocked?.contains(from) == true) return
        val body = buildJsonObject {
            put("name", name)
            put("userId", from)
            data.forEach { (k, v) -> put(k, v) }
        }
        alerts += Alert("a${nextId++}", to, clock(), name, body)
    }

    // Each account a post's (a rejam's too) or comment's text names as @username (the app's mention form) is alerted.
    private fun alertMentioned(text: String?, from: String, name: String, vararg data: Pair<String, String>) =
        Regex("@([a-zA-Z0-9_]{3,})").findAll(text.orEmpty()).map { it.groupValues[1] }.toSet()
            .mapNotNull { n -> accounts.values.firstOrNull { it.username.equals(n, true) && !it.deleted } }
            .forEach { alert(it.id, from, name, *data) }

    // Alerts are added as they are made: reversed, newest first, also for those made in the same millisecond.
    private fun alertsOf(account: Account) = alerts.filter { it.userId == account.id }.asReversed()

    private fun alertsJson(call: Call, account: Account): JsonElement {
        var list = alertsOf(account)
        call.query["lastId"]?.let { last ->
            val at = list.indexOfFirst { it.id == last }
            if (at >= 0) list = list.drop(at + 1)
        }
        return buildJsonObject {
            put("alerts", JsonArray(list.take(PAGE).map { alert ->
                buildJsonObject {
                    put("id", alert.id)
                    put("timestamp", alert.timestamp)
                    put("name", alert.name)
                    put("data", alert.data)
                    put("read", false)
                }
            }))
        }
    }

    /** Tags by name with their follower counts and whether the caller follows them. */
    private fun tagsJson(call: Call): JsonElement {
        val viewer = viewer(call)?.let { accounts[it] }
        val names = call.body["tags"]?.jsonArray?.map { it.jsonPrimitive.content.removePrefix("#").lowercase() }.orEmpty()
        return buildJsonObject {
            put("tags", JsonArray(names.map { tag -> tagJson(tag, viewer) }))
        }
    }

    /** A tag as the app's TagWrapperParser reads it. */
    private fun tagJson(tag: String, viewer: Account?) = buildJsonObject {
        put("tag", tag)
        put("followersCount", accounts.values.count { tag in it.tags })
        put("isFollowed", viewer?.tags?.contains(tag) == true)
        put("postCount", items.values.count { tag in hashtags(it) })
    }

    // Groups (communities)

    private fun group(id: String) = groups[id] ?: throw Failure(404, error("message", "no such community"))

    private fun groupNameCheck(name: String): JsonElement = buildJsonObject {
        put("available", groups.values.none { it.name.equals(name, true) })
        put("allowed", name.trim().length in 3..30 && moderate(name) == name)
    }

    private fun createGroup(call: Call): JsonElement {
        val owner = currentAccount(call)
        val name = call.required("name")
        val check = groupNameCheck(name).jsonObject
        if (check["allowed"]?.jsonPrimitive?.booleanOrNull != true) throw Failure(400, error("nameForbidden"))
        if (check["available"]?.jsonPrimitive?.booleanOrNull != true) throw Failure(409, error("nameAlreadyTaken"))
        if (!canCreate(owner)) throw Failure(403, error("message", "user can't create a community yet"))
        val group = Group("g${nextId++}", name, call.required("category"), owner.id, clock())
        call.string("imageData")?.takeIf(String::isNotEmpty)?.let { keepCover(group, it) }
        group.members[owner.id] = clock()
        groups[group.id] = group
        return groupJson(group, owner.id) // bare, as CommonCreateGroupApi's GroupParser reads it
    }

    private fun updateGroup(call: Call, group: Group): JsonElement {
        if (currentAccount(call).id != group.ownerId) throw Failure(403, error("message", "not your community"))
        val name = call.required("name")
        if (!name.equals(group.name, true)) {
            val check = groupNameCheck(name).jsonObject
            if (check["available"]?.jsonPrimitive?.booleanOrNull != true) throw Failure(409, error("nameAlreadyTaken"))
        }
        group.name = name
        group.category = call.required("category")
        // A drawn cover is kept; the address the group has comes back as it is (with a pin).
        call.string("imageData")?.takeIf { it != group.image }?.let { keepCover(group, it) }
        // An empty pin is the app's "no pin" (its unpin and its cover update send it).
        call.string("pinnedFeedItemId")?.let { group.pinnedFeedItemId = it.takeIf(String::isNotEmpty)?.let { id -> item(id).id } }
        return buildJsonObject { put("community", groupJson(group, group.ownerId)); put("premod", false) }
    }

    /** Keeps a drawn cover (its imageData) and serves it as the group's image, at <url>/images/<id>.png. */
    private fun keepCover(group: Group, data: String) {
        val id = "community-${group.id}-${nextId++}"
        uploads[id] = java.util.Base64.getMimeDecoder().decode(data)
        group.image = "$url/images/$id.png"
    }

    private fun joinGroups(call: Call, account: Account): JsonElement {
        val now = clock()
        call.body["communityIds"]?.jsonArray?.forEach { group(it.jsonPrimitive.content).members.putIfAbsent(account.id, now) }
        return buildJsonObject { put("joinedAt", now) }
    }

    /** The owner deletes the community; anyone else leaves it. */
    private fun leaveGroup(account: Account, group: Group): JsonElement {
        if (group.ownerId == account.id) {
            groups.remove(group.id)
            items.values.removeIf { it.communityId == group.id }
        } else {
            group.members.remove(account.id)
        }
        return ok()
    }

    /**
     * The rule for creating a community: the account is a day old, owns fewer than three, and made
     * none in the last hour. The reason's meta is when the wait ends (or the limit).
     */
    private fun canCreateReason(account: Account): Pair<String, Long> {
        val owned = groups.values.filter { it.ownerId == account.id }
        val last = owned.maxOfOrNull { it.createdAt }
        return when {
            clock() - account.createdAt < DAY -> "UserTooNew" to account.createdAt + DAY
            owned.size >= 3 -> "CommunityLimitReached" to 3L
            last != null && clock() - last < HOUR -> "CooldownNotReached" to last + HOUR
            else -> "Allowed" to 0L
        }
    }

    private fun canCreate(account: Account) = canCreateReason(account).first == "Allowed"

    private fun canCreateGroup(account: Account): JsonElement = buildJsonObject {
        val (reason, meta) = canCreateReason(account)
        put("value", reason == "Allowed")
        putJsonObject("reason") {
            put("value", reason)
            put("meta", meta)
        }
    }

    private fun postOfTheDay(call: Call, group: Group): JsonElement {
        val best = items.values.filter { it.communityId == group.id && it.date > clock() - DAY }
            .maxByOrNull { it.likes.size + it.votes.size } ?: throw Failure(404, error("message", "no post today"))
        return feedItemJson(best, viewer(call)) // one item with its author, as GalvoRoApiImpl's FeedItemWithUserParser reads it
    }

    /** The levels' follower bounds (data/levels.json), read once: each user's answer carries a level. */
    private val levelBounds by lazy {
        data("levels.json").jsonObject["levels"]!!.jsonArray.map { it.jsonObject }
            .map { it["followers"]!!.jsonPrimitive.intOrNull!! to it["level"]!!.jsonPrimitive.intOrNull!! }
    }

    /** The app config's feed frequency, read once: each group's answer carries it. */
    private val groupFeedFrequency by lazy {
        data("config-pj_and_config.json").jsonObject["feedPlacements"]!!.jsonObject["home"]!!.jsonObject["frequency"]!!
    }

    private fun groupsJson(list: Collection<Group>, viewer: String?) = buildJsonObject {
        put("communities", JsonArray(list.map { groupJson(it, viewer) }))
    }

    /** Keys as the app's GroupParser reads them. */
    private fun groupJson(group: Group, viewer: String?): JsonObject = buildJsonObject {
        put("id", group.id)
        put("name", group.name)
        put("category", group.category)
        put("createdBy", group.ownerId)
        put("createdAt", group.createdAt)
        group.image?.let { put("imageSrc", it) }
        group.pinnedFeedItemId?.let { put("pinnedFeedItemId", it) }
        put("memberCount", group.members.size)
        put("onlineMemberCount", 0)
        // The feed frequency of the app config (the app pages a group's feed by its group's frequency)
        put("frequency", groupFeedFrequency)
        put("isOfficial", accounts[group.ownerId]?.username?.startsWith("official", true) == true)
        put("isMember", viewer in group.members)
        viewer?.let { group.members[it] }?.let { put("joinedAt", it) }
        val newest = items.values.filter { it.communityId == group.id }.maxByOrNull { it.date }
        put("hasNewContent", newest != null && viewer in group.members && newest.id != group.lastViewed[viewer])
        put("isPotdEnabled", true)
        put("isBadgesEnabled", group.category in data("achievements.json").jsonObject) // the data file sets badges per category
    }

    // Calendar events: feed items posted with an eventTimestamp (with the game they are played in, gameName and gameType, as sent)

    private fun eventItems() = items.values.filter { it.eventAt != null && it.communityId != null }.sortedBy { it.eventAt }

    private fun calendarEvents(call: Call, account: Account): JsonElement {
        var list = eventItems()
        call.query.forEach { (key, value) ->
            when (key) {
                "filters[communityId]" -> list = list.filter { it.communityId == value }
                "filters[registered]" -> list = list.filter { registered(account, it) == value.toBoolean() }
                "filters[upcoming]" -> if (value.toBoolean()) list = list.filter { it.eventAt!! >= clock() }
            }
        }
        val perPage = call.query["perPage"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return buildJsonObject {
            putJsonObject("_metadata") {
                put("perPage", perPage)
                put("page", page)
                put("pageCount", (list.size + perPage - 1) / perPage)
                put("totalCount", list.size)
            }
            put("records", JsonArray(list.drop((page - 1) * perPage).take(perPage).map { eventJson(it, account) }))
        }
    }

    private fun registered(account: Account, item: Item) =
        registrations.any { it.userId == account.id && it.feedItemId == item.id }

    private fun registerForEvent(call: Call, account: Account): JsonElement {
        val event = eventItems().firstOrNull { it.id == call.required("eventId") }
            ?: throw Failure(404, error("message", "no such event"))
        if (account.id !in group(event.communityId!!).members) {
            throw Failure(403, error("message", "User does not have sufficient permissions to register to event"))
        }
        if (!registered(account, event)) registrations += Registration(account.id, event.id)
        return eventJson(event, account)
    }

    private fun eventJson(item: Item, viewer: Account): JsonObject = buildJsonObject {
        put("id", item.id)
        item.title?.let { put("title", it) }
        item.text?.let { put("description", it) }
        // Each link in the description (a web address, or a game's such as roblox://..., which the detail's
        // link handler hands to the game), as a link span (start, length, url) that JamEventParser reads.
        item.text?.let { text ->
            put("description_links", JsonArray(Regex("\\w+://\\S+").findAll(text).map { link ->
                buildJsonObject { put("start", link.range.first); put("length", link.value.length); put("url", link.value) }
            }.toList()))
        }
        put("feedItemId", item.id)
        put("userId", item.userId)
        put("user", userJson(account(item.userId), viewer.id))
        put("eventTimestamp", item.eventAt!!)
        item.gameName?.let { put("gameName", it) }
        item.gameType?.let { put("gameType", it) }
        put("communityId", item.communityId!!)
        groups[item.communityId]?.let { put("community", groupJson(it, viewer.id)) }
        put("isRegistered", registered(viewer, item))
        put("registeredCount", registrations.count { it.feedItemId == item.id })
    }

    // Sticker packs: the packs ship as a data file; a pack with followersRequired unlocks at that many
    // followers, one with an unlockCode when the user has asked for the codes and entered it (kv "unlockCode").
    // The codes are answered pack id -> code, as CommonStickerRepository looks them up; they are lower case,
    // as StoreItemDetailsActivity compares the lower-cased input with them.

    private fun packs(): List<JsonObject> = data("stickerPacks.json").jsonObject["packs"]!!.jsonArray.map { it.jsonObject }

    private fun packJson(pack: JsonObject, viewer: String?): JsonObject {
        val account = viewer?.let { accounts[it] }
        val followers = account?.let { a -> accounts.values.count { a.id in it.following } } ?: 0
        val needed = pack["followersRequired"]?.jsonPrimitive?.intOrNull ?: 0
        val code = pack["unlockCode"]?.jsonPrimitive?.contentOrNull
        val id = pack["id"]!!.jsonPrimitive.content
        val unlocked = followers >= needed && (code == null || id in unlockedPacks[viewer].orEmpty() ||
            account?.keyValues?.get("unlockCode") == code)
        return JsonObject(pack - "unlockCode" + ("locked" to JsonPrimitive(!unlocked)) + absolute(pack, "previewUrl", "bannerUrl") +
            ("stickers" to JsonArray(pack["stickers"]?.jsonArray.orEmpty().map { stickerJson(pack, it.jsonObject) })))
    }

    /**
     * A sticker of a pack as SerializedSticker (a pack's details) and SerializedAvatarSticker (the avatar
     * pack) read it, from the data file's id and url.
     */
    private fun stickerJson(pack: JsonObject, sticker: JsonObject): JsonObject = buildJsonObject {
        val file = fileUrl(sticker["url"]!!.jsonPrimitive.content)
        put("id", sticker["id"]!!)
        put("packId", pack["id"]!!)
        put("packName", pack["name"]!!)
        put("url", file)
        put("stickerId", sticker["id"]!!)
        put("stickerPackId", pack["id"]!!)
        put("stickerPackName", pack["name"]!!)
        put("previewUrl", file)
        put("stickerUrl", file)
    }

    /** A path under data/files as this server's address of it, which the app's downloaders open. */
    private fun fileUrl(path: String) = "$url/files/$path"

    /** The object's values at [keys] (those that it has) as this server's addresses of those files. */
    private fun absolute(json: JsonObject, vararg keys: String): Map<String, JsonElement> =
        keys.mapNotNull { key -> json[key]?.jsonPrimitive?.contentOrNull?.let { key to JsonPrimitive(fileUrl(it)) } }.toMap()

    /** The packs under the list's name, as StickerPacksResponseParser (RepositoryFactory.getStickerPacksParser) reads them. */
    private fun stickerPacks(call: Call): JsonElement = buildJsonObject {
        put("name", "Sticker Packs")
        put("stickers", JsonArray(packs().map { packJson(it, viewer(call)) }))
    }

    private fun stickerPack(call: Call, id: String): JsonElement =
        packs().firstOrNull { it["id"]?.jsonPrimitive?.content == id }?.let { packJson(it, viewer(call)) }
            ?: throw Failure(404, error("message", "no such sticker pack"))

    private fun unlockCodes(call: Call): JsonElement {
        val account = currentAccount(call)
        return buildJsonObject {
            packs().forEach { pack ->
                val code = pack["unlockCode"]?.jsonPrimitive?.contentOrNull ?: return@forEach
                val id = pack["id"]!!.jsonPrimitive.content
                if (account.keyValues["unlockCode"] == code) unlockedPacks.getOrPut(account.id) { linkedSetOf() } += id
                put(id, code)
            }
        }
    }

    /**
     * The mask of a sticker (or GIF) is its pack's mask file name with the sticker's id; a GIF from the
     * GIF service comes under the pack id "external_sticker" (CommonStickerRepository.getGiphyStickerUrl).
     * TransparencyMaskApiImpl hands the answer's text as it comes to LayerController, which downloads it
     * with java.net.URL: the answer is the mask file's address, bare.
     */
    private fun transparencyMask(call: Call): JsonElement {
        val packId = call.query["stickerPackName"] ?: throw Failure(400, error("validationError"))
        val sticker = call.query["stickerId"] ?: call.query["giphyId"] ?: throw Failure(400, error("validationError"))
        if (packId == EXTERNAL_STICKERS) gif(sticker) else {
            val pack = stickerPack(call, packId).jsonObject
            if (call.query["stickerId"] != null && pack["stickers"]?.jsonArray?.none { it.jsonObject["stickerId"]?.jsonPrimitive?.content == sticker } == true) {
                throw Failure(404, error("message", "no such sticker"))
            }
        }
        return JsonPrimitive(fileUrl("mask/$packId/$sticker.png"))
    }

    /**
     * The camera's filter packs. FilterPackManager hands each previewUrl and filterUrl to FileDownloader,
     * which opens it as a java.net.URL, so each must be absolute: the data file's paths are answered
     * as this server's /files/ URLs.
     */
    private fun filterPacks(): JsonElement {
        val packs = data("renteLix.json").jsonObject["results"]!!.jsonArray.map { it.jsonObject }.map { pack ->
            JsonObject(pack + absolute(pack, "previewUrl") + ("filters" to JsonArray(
                pack["filters"]?.jsonArray.orEmpty().map { set -> JsonArray(set.jsonArray.map { JsonObject(it.jsonObject + absolute(it.jsonObject, "filterUrl")) }) }
            )))
        }
        return buildJsonObject { put("results", JsonArray(packs)) }
    }

    // Discovery, levels, achievements, daily challenge, GIFs, text moderation

    /**
     * The sections that the app's discovery gallery shows (GallerySectionDataViewState draws feed
     * items, communities and users in small, medium and large layouts, and a mixed section as a
     * banner carousel; a gallery item has no tag form, so the trending tags, which the Thrift side
     * reads, are not listed here).
     */
    private fun discoveryCurrent(): JsonElement = buildJsonObject {
        put("id", "discovery-${items.size}-${groups.size}")
        put("sections", JsonArray(DISCOVERY_SECTIONS.map { (id, s) -> section(id, s[0], s[1], s[2]) }))
    }

    private fun section(id: String, name: String, type: String, layout: String) = buildJsonObject {
        put("id", id); put("name", name); put("type", type); put("layout", layout)
    }

    /**
     * A section's answer as the app's DiscoverySectionDataWrapperParser reads it: the section's id,
     * name, layout and type, and its items, each {id, type, data: {type, <feedItem|community>}}.
     * The Thrift side reads the same store through this call: the new posts' answer also keeps the
     * feed's keys (feedItems, usersDetails), and the trending tags (not a gallery section) answer
     * {items: [{name, count}]}.
     */
    private fun discoverySection(call: Call, id: String): JsonElement = when (id) {
        "trendingTags" -> buildJsonObject {
            put("items", JsonArray(items.values.flatMap { hashtags(it) }.groupingBy { it }.eachCount()
                .entries.sortedByDescending { it.value }.map { buildJsonObject { put("name", it.key); put("count", it.value) } }))
        }
        "newPosts" -> page(call, items.values.filter { it.containsPhoto }).jsonObject.let { feed ->
            JsonObject(feed + sectionJson(id, feed["feedItems"]!!.jsonArray.map { it.jsonObject }, "feedItem", "feedItem"))
        }
        "topCommunities" -> sectionJson(id, groups.values.sortedByDescending { it.members.size }.map { groupJson(it, viewer(call)) }, "community", "community")
        "trendingCommunities" -> sectionJson(id, trendingGroups().map { groupJson(it, viewer(call)) }, "community", "community")
        "featured" -> sectionOf(id, featured(call))
        else -> id.removePrefix(PHOTOS).takeIf { id.startsWith(PHOTOS) }?.let { groupId ->
            val feed = page(call, items.values.filter { it.communityId == group(groupId).id && it.containsPhoto }).jsonObject
            sectionJson(id, feed["feedItems"]!!.jsonArray.map { it.jsonObject }, "feedItem", "feedItem", GROUP_PHOTOS)
        } ?: throw Failure(404, error("message", "no such section"))
    }

    private fun sectionJson(id: String, list: List<JsonObject>, type: String, key: String, head: List<String> = DISCOVERY_SECTIONS.getValue(id)) =
        sectionOf(id, list.map { galleryEntry(it["id"]!!, type, type, key, it) }, head)

    private fun sectionOf(id: String, entries: List<JsonObject>, head: List<String> = DISCOVERY_SECTIONS.getValue(id)): JsonObject {
        val (name, sectionType, layout) = head
        return JsonObject(section(id, name, sectionType, layout) + ("items" to JsonArray(entries)))
    }

    /** A section's item: {id, type, data: {type, <key>: value}}, with the header that a banner shows. */
    private fun galleryEntry(id: JsonElement, type: String, dataType: String, key: String, value: JsonElement, header: JsonObject? = null) = buildJsonObject {
        put("id", id)
        put("type", type)
        putJsonObject("data") { put("type", dataType); put(key, value) }
        header?.let { put("header", it) }
    }

    /**
     * The banner's items, each of its own type (GallerySectionListState builds a banner from each): the
     * current daily challenge, with its author as the header that the challenge's banner shows; the
     * upcoming events; the sticker packs.
     */
    private fun featured(call: Call): List<JsonObject> {
        val viewer = viewer(call)
        val challenge = challengeItem()?.let { item ->
            galleryEntry(JsonPrimitive(item.id), "dailyChallenge", "daily_challenge", "feedItem", itemJson(item, viewer),
                buildJsonObject { put("type", "user"); put("user", userJson(account(item.userId), viewer)) })
        }
        val events = viewer?.let(accounts::get)?.let { account ->
            eventItems().filter { it.eventAt!! >= clock() }.map { galleryEntry(JsonPrimitive(it.id), "event", "event", "event", eventJson(it, account)) }
        }.orEmpty()
        val packs = packs().map { packJson(it, viewer) }.map { galleryEntry(it["id"]!!, "stickerPack", "stickerPack", "stickerPack", it) }
        return listOfNotNull(challenge) + events + packs
    }

    private fun discoverySearch(call: Call, partial: String): JsonElement = buildJsonObject {
        val viewer = viewer(call)
        put("users", JsonArray(accounts.values.filter { !it.deleted && it.username.contains(partial, true) }.map { userJson(it, viewer) }))
        put("communities", JsonArray(groups.values.filter { it.name.contains(partial, true) }.map { groupJson(it, viewer) }))
        put("tags", JsonArray(items.values.flatMap { hashtags(it) }.distinct().filter { it.contains(partial, true) }
            .map { tagJson(it, viewer?.let(accounts::get)) }))
    }

    /** Progress of each achievement of the group's category (or of the category named): what the user has done over the achievement's target. */
    private fun achievements(call: Call, groupId: String): JsonElement {
        val list = data("achievements.json").jsonObject[groups[groupId]?.category ?: groupId]?.jsonArray ?: throw Failure(404, error("message", "no such group"))
        val user = viewer(call)
        return buildJsonObject {
            put("achievements", JsonArray(list.map { it.jsonObject }.map { a ->
                val done = when (a["counts"]?.jsonPrimitive?.content) {
                    "posts" -> items.values.count { it.userId == user }
                    "comments" -> comments.values.count { it.userId == user }
                    "followers" -> accounts.values.count { user != null && user in it.following }
                    "likes" -> items.values.count { user in it.likes }
                    else -> 0
                }
                val target = a["target"]!!.jsonPrimitive.intOrNull ?: 1
                JsonObject(a - "counts" - "target" + ("progress" to JsonPrimitive(minOf(1f, done.toFloat() / target))) +
                    absolute(a, "lockImageUrl", "unlockImageUrl"))
            }))
        }
    }

    /** The challenge is the newest post tagged #dailychallenge; its text is the description. */
    private fun dailyChallenge(call: Call): JsonElement {
        val item = challengeItem() ?: throw Failure(404, error("message", "no daily challenge"))
        val feed = feedJson(listOf(item), viewer(call))
        return buildJsonObject {
            put("description", item.text ?: "")
            put("feedItem", feed["feedItems"]!!.jsonArray.first())
            put("usersDetails", feed["usersDetails"]!!)
        }
    }

    /** Groups with the most posts first. */
    private fun trendingGroups() = groups.values.sortedByDescending { g -> items.values.count { it.communityId == g.id } }

    private fun challengeItem() = items.values.filter { "dailychallenge" in hashtags(it) }.maxByOrNull { it.date }

    /** A GIF by id, its images' urls as this server's addresses (GifDownloader has Glide fetch one). */
    private fun gif(id: String): JsonElement {
        val gif = data("gifs.json").jsonObject["data"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it["id"]?.jsonPrimitive?.content == id }
            ?: throw Failure(404, error("message", "no such gif"))
        val images = gif["images"]!!.jsonObject.mapValues { (_, image) -> JsonObject(image.jsonObject + absolute(image.jsonObject, "url")) }
        return buildJsonObject { put("data", JsonObject(gif + ("images" to JsonObject(images)))) }
    }

    /** The delight words, their animations' urls as this server's addresses (the delight dialog has Glide or Lottie fetch them). */
    private fun delightWords(): JsonElement = buildJsonObject {
        put("words", JsonArray(data("config-delightWords.json").jsonObject["words"]!!.jsonArray.map { it.jsonObject }
            .map { JsonObject(it + absolute(it, "animationURL", "loadingAnimationURL")) }))
    }

    /** Each word of the moderation list is starred out. */
    private fun moderate(text: String): String =
        MODERATED.fold(text) { t, word -> t.replace(Regex("\\b$word\\b", RegexOption.IGNORE_CASE), "*".repeat(word.length)) }

    // Users

    private fun ids(call: Call): List<String> =
        call.body["ids"]?.jsonArray?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()

    /** The page after the user `lastId` names. */
    private fun after(call: Call, list: List<Account>): List<Account> {
        val at = call.query["lastId"]?.let { last -> list.indexOfFirst { it.id == last } } ?: -1
        return list.drop(at + 1).take(PAGE)
    }

    private fun usersJson(list: Collection<Account>, viewer: String?) = buildJsonObject {
        put("users", JsonArray(list.filter { !it.deleted }.map { userJson(it, viewer) }))
    }

    /** A user's answer; with [group], when they joined it (joinDate, the app's communityJoinDate, which a group post's and comment's subtitle tells). */
    private fun userJson(account: Account, viewer: String?, group: Group? = null): JsonObject = buildJsonObject {
        put("id", account.id)
        put("name", account.username)
        put("bio", account.bio)
        val followers = accounts.values.count { account.id in it.following }
        // the highest of the levels whose follower bound the user has reached
        put("level", levelBounds.filter { (bound, _) -> bound <= followers }.maxOf { (_, level) -> level })
        put("follows", account.following.size)
        put("followers", followers)
        put("leveledPostCount", items.values.count { it.userId == account.id })
        put("accountCreationDate", account.createdAt)
        put("isCurrentUser", viewer == account.id)
        // whether the viewer follows this user: the app's user parser and its cache serializers carry that (User2.isFollowed) under isBlocked
        put("isBlocked", viewer != null && account.id in accounts[viewer]?.following.orEmpty())
        account.age?.let { put("age", it) }
        account.profileColour?.let { put("profileColour", it) }
        account.avatar?.let { put("avatar", it) }
        // the keys under which the app's user parser reads the feed background and the cover
        account.feedBackground?.let { put("coverImage", it) }
        account.cover?.let { put("background", it) }
        put("isEmailCaptured", account.parentEmail != null)
        put("usernameChangesCount", account.usernameChanges)
        group?.members?.get(account.id)?.let { put("joinDate", it) }
    }

    private fun ok() = buildJsonObject { put("success", true) }

    /**
     * An avatar, cover or feed background as the app's image parser reads it: a drawing's imageData is
     * kept and served under /images/<id>.png; a sticker, sent in the app's sticker params form, is
     * answered in the sticker form that the parser reads.
     */
    private fun imageJson(call: Call, name: String): JsonObject = buildJsonObject {
        put("containsPhoto", call.bool("containsPhoto") ?: false)
        call.string("imageData")?.takeIf { it.isNotEmpty() }?.let {
            val id = "$name-${nextId++}"
            uploads[id] = java.util.Base64.getMimeDecoder().decode(it)
            put("imageSrc", "$url/images/$id.png")
        }
        (call.body["sticker"] as? JsonObject)?.let { sticker ->
            fun field(key: String) = (sticker[key] as? JsonPrimitive)?.contentOrNull
            putJsonObject("sticker") {
                put("id", field("stickerId"))
                put("packId", field("stickerPackId"))
                put("packName", field("stickerPackName"))
                put("url", field("stickerUrl"))
            }
        }
    }

    /**
     * The ad server's ad for a placement (the banner SDK's GET v2/ad/{placementId}): the newest post of
     * the advertiser that ads.json names, as the creative's custom payload FeedAdParser reads (the post,
     * with a find-out-more action to it); none (404) while the advertiser has no post.
     */
    private fun sponsoredAd(): JsonElement {
        val sponsor = data("ads.json").jsonObject["sponsor"]!!.jsonPrimitive.content
        val post = items.values.filter { accounts[it.userId]?.username == sponsor }.maxByOrNull { it.date }
            ?: throw Failure(404, error("message", "no ad"))
        val payload = buildJsonObject {
            put("feedItemId", post.id)
            putJsonObject("customAction") {
                put("type", "findOutMore")
                putJsonObject("data") { put("feedItemId", post.id) }
            }
        }
        return buildJsonObject { put("customPayload", payload.toString()) }
    }

    /** The image a post or comment brings in its imageData (base64), if any. */
    private fun imageData(call: Call): ByteArray? =
        call.string("imageData")?.takeIf { it.isNotEmpty() }?.let(java.util.Base64.getMimeDecoder()::decode)

    private fun data(name: String): JsonElement {
        val file = java.io.File(DATA_FOLDER, name)
        if (!file.exists()) throw Failure(404, error("message", "no data file $name"))
        return Json.parseToJsonElement(file.readText())
    }

    companion object {
        private const val DATA_FOLDER = "stubs/backend/data"
        /** The discovery sections: id to name, content type and layout (GallerySectionContentType, GallerySectionLayout). */
        private val DISCOVERY_SECTIONS = linkedMapOf(
            // the banner carousel (GallerySectionLayout.banner, "carousel" on the wire) of mixed items
            "featured" to listOf("Featured", "mixed", "carousel"),
            "newPosts" to listOf("New posts", "feedItem", "medium"),
            "topCommunities" to listOf("Communities", "community", "small"),
            "trendingCommunities" to listOf("Trending communities", "community", "large"),
        )
        // A group's gallery section (photos-<group id>): its photo posts.
        private const val PHOTOS = "photos-"
        private val GROUP_PHOTOS = listOf("Photos", "feedItem", "medium")
        private const val EXTERNAL_STICKERS = "external_sticker"
        private val FORBIDDEN = listOf("admin", "staff", "moderator")
        private val MODERATED = listOf("stupid", "idiot", "hate")
        private const val HOUR = 60 * 60 * 1000L
        private const val SHAKE_WINDOW = 60 * 1000L
        private const val PAGE = 20
        private const val GRADUATION_AGE = 13
        private const val DAY = 24 * HOUR
        private val ADJECTIVES = listOf("Happy", "Sunny", "Brave", "Clever", "Swift", "Jolly", "Cosmic")
        private val NOUNS = listOf("Panda", "Rocket", "Comet", "Otter", "Falcon", "Pixel", "Dragon")

        fun error(flag: String, message: String? = null): JsonObject = buildJsonObject {
            if (flag == "message") put("message", message) else {
                put(flag, true)
                message?.let { put("message", it) }
            }
        }
    }
}
