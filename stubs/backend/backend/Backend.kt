/*
 * Stand-in for the app's backend, which can't be had here: a small working replacement of its REST API,
 * written from the app's own requests (app.network2.Connection.Request classes: paths, methods, bodies)
 * and parsers (the Serialized* classes' keys). It keeps everything in memory (accounts, sessions with
 * expiring tokens, follows, blocks, feed items, likes, votes, comments, key-value store, permissions,
 * notification tokens, analytics events) and computes each answer from what was sent before. Feature
 * flags and platform config are served from the data files beside it (stubs/backend/data).
 *
 * It listens on 127.0.0.1 on a free port. The app reaches it through the `app.backend` setting: each
 * domain https://HOST/PATH/ of app/di/ServiceEndpoint.kt becomes <url>/HOST/PATH/, so a request comes in
 * as /HOST/PATH/<request path>; the first two segments are dropped before routing.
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
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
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
        var avatar: String? = null,
        var feedBackground: String? = null,
        var parentEmail: String? = null,
        var permissions: JsonElement = JsonObject(emptyMap()),
        var deleted: Boolean = false,
        val keyValues: MutableMap<String, String> = linkedMapOf(),
        val following: MutableSet<String> = linkedSetOf(),
        val blocked: MutableSet<String> = linkedSetOf(),
        val tags: MutableSet<String> = linkedSetOf(),
        val notificationTokens: MutableSet<String> = linkedSetOf(),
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
        val likes: MutableSet<String> = linkedSetOf(),
        val reports: MutableList<String> = mutableListOf(),
    )

    private val lock = Any()
    private var nextId = 1
    private val accounts = linkedMapOf<String, Account>()
    private val sessions = hashMapOf<String, Session>()
    private val items = linkedMapOf<String, Item>()
    private val comments = linkedMapOf<String, Comment>()
    private val receivedEvents = mutableListOf<JsonElement>()

    private var server: HttpServer? = null

    /** The base address for the `app.backend` setting, e.g. http://127.0.0.1:43567 */
    val url: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(): Backend {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange -> answer(exchange) }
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
            val call = Call(exchange.requestMethod, segments.drop(2), query, headers, body)
            200 to synchronized(lock) { route(call) }.toString()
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
            m == "POST" && at("users", "lookUp") -> usersJson(ids(call).mapNotNull { accounts[it] }, viewer(call))
            m == "POST" && at("users", "search") -> usersJson(
                accounts.values.filter { !it.deleted && it.username.contains(call.required("partialUsername"), true) },
                viewer(call)
            )
            m == "POST" && at("feedItems", "lookUp") -> feedJson(ids(call).mapNotNull { items[it] }, viewer(call))
            m == "GET" && at("feedItems", "*", "comments") -> commentsJson(call, p[1])
            m == "GET" && at("tags", "*", "feed") -> page(call, items.values.filter { hashtags(it).contains(p[1].lowercase()) })
            m == "GET" && at("communities", "*", "feed") -> page(call, items.values.filter { it.communityId == p[1] })
            m == "POST" && at("events") -> { receivedEvents += call.body; JsonObject(emptyMap()) }
            m == "GET" && at("featureFlags") -> data("featureFlags.json")
            m == "GET" && at("config") -> data("config.json")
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
            m == "POST" && at("voteFeedItem") -> toggle(call, item(call.required("feedItemId")).votes, account.id)
            m == "POST" && at("reportFeedItem") -> { item(call.required("feedItemId")).reports += account.id; ok() }
            m == "POST" && at("comment") -> postComment(call, own(call, account))
            m == "POST" && at("likeComment") -> toggle(call, comment(call.required("commentId")).likes, account.id)
            m == "POST" && at("deleteComment") -> deleteComment(call, own(call, account))
            m == "POST" && at("reportComment") -> { comment(call.required("commentId")).reports += account.id; ok() }
            m == "POST" && at("followUser") -> follow(own(call, account), call.required("userId"), call.bool("value") ?: true)
            m == "POST" && at("followTag") -> {
                val tag = call.required("tag").lowercase()
                if (call.bool("value") != false) account.tags += tag else account.tags -= tag
                ok()
            }
            m == "POST" && at("block") -> {
                val other = account(call.required("userId")).id
                own(call, account).blocked += other
                account.following -= other
                ok()
            }
            m == "GET" && at("followers") -> usersJson(accounts.values.filter { account.id in it.following }, viewer(call))
            m == "GET" && at("following") -> usersJson(account.following.mapNotNull { accounts[it] }, viewer(call))
            m == "POST" && at("changeUsername") -> {
                val name = call.required("username")
                val check = nameCheck(name)
                if (!check.first || !check.second) throw Failure(409, error("usernameAlreadyTaken"))
                own(call, account).username = name
                userJson(account, account.id)
            }
            m == "POST" && at("age") -> { own(call, account).age = call.body["age"]?.jsonPrimitive?.intOrNull; userJson(account, account.id) }
            m == "PUT" && at("profileBio") -> { own(call, account).bio = call.string("bio") ?: call.string("profileBio") ?: ""; userJson(account, account.id) }
            m == "PUT" && at("profileColour") -> { own(call, account).profileColour = call.required("profileColour"); userJson(account, account.id) }
            m == "PUT" && at("profileImage") -> { own(call, account).avatar = "avatar-${account.id}-${nextId++}"; userJson(account, account.id) }
            m == "PUT" && at("feedBackground") -> { own(call, account).feedBackground = call.body["sticker"].toString(); userJson(account, account.id) }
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
                own(call, account).permissions = call.body["permissions"] ?: JsonNull
                call.string("parentEmail")?.let { account.parentEmail = it }
                permissions(account)
            }
            m == "GET" && at("parental-controls", "status") -> buildJsonObject {
                put("parentEmailSet", account.parentEmail != null)
                put("permissions", account.permissions)
            }
            m == "POST" && at("notifications", "subscribe") -> { own(call, account).notificationTokens += call.required("token"); ok() }
            m == "POST" && at("notifications", "unsubscribe") -> { own(call, account).notificationTokens -= call.required("token"); ok() }
            else -> throw Failure(404, error("message", "no such call: $m /users/${account.id}/${rest.joinToString("/")}"))
        }
    }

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
        val token = java.util.UUID.randomUUID().toString()
        sessions[token] = Session(token, account.id, clock() + sessionLifetimeMillis)
        return buildJsonObject {
            put("userId", account.id)
            put("sessionToken", token)
        }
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
        if (value) account.following += other.id else account.following -= other.id
        return userJson(other, account.id)
    }

    private fun keyValues(account: Account) = buildJsonObject {
        putJsonObject("values") { account.keyValues.forEach { (k, v) -> put(k, v) } }
    }

    private fun permissions(account: Account) = buildJsonObject {
        put("permissions", account.permissions)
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
        )
        items[item.id] = item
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
        )
        comments[comment.id] = comment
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
        Regex("#(\\w+)").findAll(item.text ?: "").map { it.groupValues[1].lowercase() }.toSet()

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
        putJsonObject("usersDetails") {
            list.map { it.userId }.distinct().mapNotNull { accounts[it] }
                .forEach { put(it.id, userJson(it, viewer)) }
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
        return buildJsonObject {
            put("comments", JsonArray(list.map { commentJson(it, viewer) }))
            putJsonObject("usersDetails") {
                list.map { it.userId }.distinct().mapNotNull { accounts[it] }
                    .forEach { put(it.id, userJson(it, viewer)) }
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
        put("likeCount", comment.likes.size)
        put("selfLiked", viewer in comment.likes)
    }

    // Users

    private fun ids(call: Call): List<String> =
        call.body["ids"]?.jsonArray?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()

    private fun usersJson(list: Collection<Account>, viewer: String?) = buildJsonObject {
        put("users", JsonArray(list.filter { !it.deleted }.map { userJson(it, viewer) }))
    }

    private fun userJson(account: Account, viewer: String?): JsonObject = buildJsonObject {
        put("id", account.id)
        put("name", account.username)
        put("bio", account.bio)
        put("level", 1 + items.values.count { it.userId == account.id } / 10)
        put("follows", account.following.size)
        put("followers", accounts.values.count { account.id in it.following })
        put("leveledPostCount", items.values.count { it.userId == account.id })
        put("accountCreationDate", account.createdAt)
        put("isCurrentUser", viewer == account.id)
        account.age?.let { put("age", it) }
        account.profileColour?.let { put("profileColour", it) }
        account.avatar?.let { putJsonObject("avatar") { put("url", it) } }
        put("isEmailCaptured", account.parentEmail != null)
    }

    private fun ok() = buildJsonObject { put("success", true) }

    private fun data(name: String): JsonElement {
        val file = java.io.File(DATA_FOLDER, name)
        if (!file.exists()) throw Failure(404, error("message", "no data file $name"))
        return Json.parseToJsonElement(file.readText())
    }

    companion object {
        private const val DATA_FOLDER = "stubs/backend/data"
        private val FORBIDDEN = listOf("admin", "staff", "moderator")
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
