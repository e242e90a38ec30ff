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
            "deleteMyFeedItem",
        )

        /**
         * Sets fields of a generated struct by name (several have no setters), and marks primitive
         * fields as set through whichever of its isset methods the struct has.
         */
        private fun <T : Any> T.fill(vararg values: Pair<String, Any?>): T {
            for ((name, value) in values) {
                val field = javaClass.getDeclaredField(name)
                field.isAccessible = true
                field.set(this, value)
                val cap = name.replaceFirstChar(Char::uppercase)
                javaClass.methods.firstOrNull {
                    it.name in setOf("set${cap}IsSet", "set${cap}Isset", "set${cap}Set") && it.parameterCount == 1
                }?.invoke(this, true)
            }
            return this
        }
    }
}
