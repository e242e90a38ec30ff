/*
 * Starts a real Thrift server in the test's JVM before each test and points AppConfig at it
 * through system properties. A dynamic proxy stands in for the JellyChat service: getCurrentUser
 * records its token and client details and answers a fixed user, and every other method throws an
 * auth-failure ServiceException. The tests cover a round trip with the connected flag, an
 * exception carried back to the caller, and reopening after closeConnection. Setup sets the
 * properties only once the server is serving; teardown clears them before stopping it.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift

import com.jalromex.jellychat.ClientDetails
import com.jalromex.jellychat.GetCurrentUserResponse
import com.jalromex.jellychat.JellyChat
import com.jalromex.jellychat.ServiceException
import com.jalromex.jellychat.SessionToken
import com.jalromex.jellychat.User
import com.jalromex.jellychat.UserId
import config.AppConfig
import org.apache.thrift.server.TServer
import org.apache.thrift.server.TSimpleServer
import org.apache.thrift.transport.TFramedTransport
import org.apache.thrift.transport.TServerSocket
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/**
 * The Thrift connection follows the settings app.thrift.host / app.thrift.port: a plain framed,
 * strict-binary connection to a JellyChat server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ThriftConnectionTest {

    /**
     * A new server is built for each test by startServer.
     */
    private lateinit var server: TServer
    /**
     * Set on the server thread when getCurrentUser runs, and read by the test after the call has
     * returned.
     */
    private var seenDetails: ClientDetails? = null
    private var seenToken: SessionToken? = null

    /**
     * Every Iface method goes through this one handler, dispatched by method name.
     */
    private val service = Proxy.newProxyInstance(
        JellyChat.Iface::class.java.classLoader, arrayOf(JellyChat.Iface::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getCurrentUser" -> {
                // Arguments arrive in the Iface method's order: session token first, client
                // details second.
                seenToken = args[0] as SessionToken
                seenDetails = args[1] as ClientDetails
                val user = User()
                // Fields are set through the generic setFieldValue with the generated _Fields
                // keys.
                user.setFieldValue(User._Fields.USER_ID, UserId("u-1"))
                user.setFieldValue(User._Fields.NAME, "Amy")
                GetCurrentUserResponse().setUser(user)
            }
            else -> throw ServiceException().apply { setFieldValue(ServiceException._Fields.AUTH_FAILURE, true) }
        }
    } as JellyChat.Iface

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back below for the client.
        val socket = TServerSocket(InetSocketAddress("127.0.0.1", 0))
        // The framed transport and strict binary protocol here must match what the client uses, or
        // neither side can decode the other.
        server = TSimpleServer(
            TServer.Args(socket)
                .processor(JellyChat.Processor(service))
                .transportFactory(TFramedTransport.Factory())
                .protocolFactory(TBinaryProtocol.Factory(true, true))
        )
        // serve() blocks until stop(), so it runs on a daemon thread that cannot keep the JVM
        // alive.
        Thread { server.serve() }.apply { isDaemon = true }.start()
        // Polls every 10 ms so no test call is made before the server loop is running.
        while (!server.isServing) Thread.sleep(10)
        System.setProperty("app.thrift.host", "127.0.0.1")
        // The actual port comes from the bound socket, since 0 was requested.
        System.setProperty("app.thrift.port", socket.serverSocket.localPort.toString())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.thrift.host")
        System.clearProperty("app.thrift.port")
        // Ends the serve loop on the background thread.
        server.stop()
    }

    /**
     * Geo, language and time zone are fixed so the server side can be checked against them.
     */
    private fun details() = ClientDetails().setGeo("GB").setLanguage("en").setTimeZone("UTC")

    @Test
    fun callGoesToTheConfiguredServerAndReturnsItsAnswer() {
        // Built after startServer has set the properties, so it picks up this test's host and
        // port.
        val connection = AppConfig()

        // The call runs synchronously through the server, so the proxy has recorded its arguments
        // by the time it returns.
        val response = connection.client.getCurrentUser(SessionToken("tok"), details())

        assertEquals("u-1", response.user.userId.value)
        assertEquals("Amy", response.user.name)
        assertEquals("tok", seenToken!!.token)
        // Read through the generic getter keyed by the GEO field.
        assertEquals("GB", seenDetails!!.getFieldValue(ClientDetails._Fields.GEO))
        // The connection counts as open after a call and as closed after closeConnection.
        assertTrue(connection.isThriftConnected)
        connection.closeConnection()
        assertFalse(connection.isThriftConnected)
    }

    @Test
    fun serviceExceptionFromTheServerReachesTheCaller() {
        val connection = AppConfig()
        try {
            // renewSession is not getCurrentUser, so the proxy throws. The server sends the
            // exception back and the client rethrows it as a ServiceException.
            connection.client.renewSession(details())
            fail("expected a ServiceException")
        } catch (e: ServiceException) {
            assertTrue(e.isAuthFailure)
        } finally {
            // Closed in finally so a failed assertion still releases the socket.
            connection.closeConnection()
        }
    }

    @Test
    fun closedConnectionIsOpenedAgainOnTheNextCall() {
        val connection = AppConfig()
        connection.client.getCurrentUser(SessionToken("a"), details())
        connection.closeConnection()

        // The token "b" reaching the server shows that the call after closeConnection opened a
        // connection again.
        connection.client.getCurrentUser(SessionToken("b"), details())

        assertEquals("b", seenToken!!.token)
        connection.closeConnection()
    }
}
