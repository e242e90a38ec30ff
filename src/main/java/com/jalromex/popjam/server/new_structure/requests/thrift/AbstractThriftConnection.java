/*
 * Opens and caches one Thrift JellyChat client for a server, using framed transport and strict
 * binary protocol over either a TLS socket with a hostname check or a plain socket. getClient
 * reuses the client while the transport is open and otherwise calls connect. closeConnection
 * flushes and closes the transport and forgets both the transport and the client. Both methods are
 * synchronized on the instance, so a connect and a close do not interleave.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import com.jalromex.jellychat.JellyChat;

import com.google.common.base.Optional;

import java.io.IOException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import logging.ErrorLogger;

import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import org.apache.thrift.protocol.TBinaryProtocol;

public abstract class AbstractThriftConnection {
    /**
     * 20 000 ms; used as the TLS socket's read timeout and as the plain TSocket's timeout.
     */
    private static final int KILL_SOCKET_AFTER = 1000 * 20;

    private final String mServerUrl;
    private final int mServerPort;
    private final boolean mSecure;

    private Optional<JellyChat.Client> mClient = Optional.absent();
    /**
     * In the TLS path this holds the raw TSocket; in the plain path it holds the framed transport.
     */
    protected Optional<TTransport> mTransport = Optional.absent();

    /**
     * The settings app.thrift.host and app.thrift.port (Java system properties), when the host is
     * set, replace the given server: the client then connects there over a plain socket.
     */
    protected AbstractThriftConnection(String pUrl, int pServerPort, boolean pSecure) {
        final String host = System.getProperty("app.thrift.host");
        this.mServerUrl = host != null ? host : pUrl;
        // Integer.getInteger falls back to pServerPort when app.thrift.port is unset or not a
        // number; the port property is read only when the host is overridden.
        this.mServerPort = host != null ? Integer.getInteger("app.thrift.port", pServerPort) : pServerPort;
        this.mSecure = host == null && pSecure;
    }

    /**
     * Does nothing unless connected; the transport is closed and both fields are cleared even when
     * the flush fails.
     */
    public final synchronized void closeConnection() {
        if (this.isThriftConnected()) {
            try {
                ErrorLogger.log("closing connection");
                this.mTransport.get().flush();
            } catch (Exception pE) {
                ErrorLogger.logError("error cant close exception");
            } finally {
                this.mTransport.get().close();
                this.mTransport = Optional.absent();
                this.mClient = Optional.absent();
            }
        }
    }

    protected final JellyChat.Client connect() throws TTransportException {
        if (this.mSecure) {
            SSLSocket sslSocket = null;
            try {
                SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
                sslSocket = (SSLSocket) factory.createSocket(this.mServerUrl, this.mServerPort);
                // Enables every protocol the socket supports, not only the default set.
                sslSocket.setEnabledProtocols(sslSocket.getSupportedProtocols());
                sslSocket.setSoTimeout(KILL_SOCKET_AFTER);

                // The factory returns an already connected socket, so this path does not call
                // open().
                this.mTransport = Optional.<TTransport>of(new TSocket(sslSocket));

                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                // getSession runs the TLS handshake if it has not happened yet, so the hostname
                // check sees the server's certificate.
                SSLSession session = sslSocket.getSession();

                // A name mismatch throws SSLHandshakeException, which is an IOException, so it
                // goes through the same cleanup as any socket error below.
                if (!hv.verify(this.mServerUrl, session)) {
                    throw new SSLHandshakeException("Expected " + this.mServerUrl + session.getPeerPrincipal());
                }

                TBinaryProtocol protocol = new TBinaryProtocol(new TFramedTransport(this.mTransport.get()), true, true);
                return new JellyChat.Client(protocol);

            } catch (IOException e) {
                ErrorLogger.logError("error", e);
                if (sslSocket != null) {
                    try {
                        sslSocket.close();
                    } catch (IOException pCloseError) {
                        ErrorLogger.logError("error", pCloseError);
                    }
                }
                // Clearing the transport keeps isThriftConnected false, so the next getClient
                // tries to connect again.
                this.mTransport = Optional.absent();
                throw new TTransportException("cant create connection");
            }
        } else {
            TTransport socket = new TSocket(this.mServerUrl, this.mServerPort, KILL_SOCKET_AFTER);
            this.mTransport = Optional.of(new TFramedTransport(socket));
            // If open throws, mTransport holds a transport that is not open, so isThriftConnected
            // stays false.
            this.mTransport.get().open();
            TBinaryProtocol protocol = new TBinaryProtocol(this.mTransport.get(), true, true);
            return new JellyChat.Client(protocol);
        }
    }

    /**
     * The cached client is used only when the transport and client are both present and the
     * transport is open.
     */
    public final synchronized JellyChat.Client getClient() throws TTransportException {
        if (this.isThriftConnected()) {
            return this.mClient.get();
        } else {
            this.mClient = Optional.of(this.connect());
            ErrorLogger.log("opening connection");
            return this.mClient.get();
        }
    }

    public final boolean isThriftConnected() {
        return this.mTransport.isPresent() && this.mClient.isPresent() && this.mTransport.get().isOpen();
    }
}
