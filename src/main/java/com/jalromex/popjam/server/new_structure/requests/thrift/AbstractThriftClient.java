/*
 * Runs Thrift calls against the JellyChat service. Each call builds fresh ClientDetails (stored
 * session token, an event session id fixed at construction, client version, platform, geo, time
 * zone, language), takes a client from the shared connection, runs the request and then closes the
 * connection, so each call opens its own socket. Service exceptions marking an auth failure or a
 * disabled user are reported to the listener before being rethrown. runRequestOnNetworkThread runs
 * the same path on the network executor and returns its future; session token storage is delegated
 * to ISessionHelper.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.jalromex.apputils.futures.FutureRunner;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.ClientVersion;
import com.jalromex.jellychat.EventSessionId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.interfaces.IServiceExceptionListener;
import com.jalromex.popjam.server.new_structure.interfaces.ISessionHelper;
import com.jalromex.popjam.server.new_structure.interfaces.IThriftRequest;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Function;

import config.AppConfig;

import java.util.TimeZone;
import java.util.concurrent.Callable;

import logging.ErrorLogger;

import org.apache.thrift.TException;

public abstract class AbstractThriftClient {

    private static final int KILL_SOCKET_AFTER = 1000 * 20;

    private final ListeningExecutorService mNetworkExecutor;
    private final AbstractThriftConnection mJCConnection;
    private final IServiceExceptionListener mServiceExceptionListener;
    /**
     * Construction time in milliseconds, sent as the event session id, so all requests from one
     * client instance share it.
     */
    private final long mStartTimeUniqueId;
    private Optional<ListenableFuture<?>> mCloseFutureOptional = Optional.<ListenableFuture<?>>absent();

    private final ISessionHelper mSessionHelper;
    private final String mClientVersionName;

    public AbstractThriftClient(ListeningExecutorService pNetworkExecutor, AbstractThriftConnection pJCConnection, IServiceExceptionListener pServiceExceptionListener, String pClientVersionName, ISessionHelper pSessionHelper) {
        this.mJCConnection = pJCConnection;
        this.mNetworkExecutor = pNetworkExecutor;
        this.mServiceExceptionListener = pServiceExceptionListener;
        this.mSessionHelper = pSessionHelper;
        this.mStartTimeUniqueId = System.currentTimeMillis();
        this.mClientVersionName = pClientVersionName;
    }

    public void deleteSessionToken() {
        this.mSessionHelper.deleteSessionToken();
    }

    /**
     * A null session token is sent when none is stored.
     */
    public final ClientDetails getClientDetails() {
        ClientDetails clientDetails = new ClientDetails();
        final Optional<SessionToken> sessionTokenOptional = this.mSessionHelper.getOrLoadSessionToken();
        clientDetails.setSessionToken(sessionTokenOptional.orNull());
        EventSessionId eventSessionId = new EventSessionId();
        eventSessionId.setValue(this.mStartTimeUniqueId + "");
        clientDetails.setEventSessionId(eventSessionId);
        // set the client details
        ClientVersion clientVersion = new ClientVersion();
        // Every environment other than Production is flagged as debug.
        boolean isDevServer = AppConfig.environment != Environments.Production;
        clientVersion.setIsDebug(isDevServer);
        clientVersion.setPlatform(JCApp.getPlatform());
        clientVersion.setVersion(this.mClientVersionName);
        clientDetails.setClientVersion(clientVersion);
        clientDetails.setGeo(JCApp.getGeo());
        clientDetails.setTimeZone(TimeZone.getDefault().getID());
        clientDetails.setLanguage(JCApp.getLanguage());
        return clientDetails;
    }

    public SessionToken getSessionToken() {
        return this.mSessionHelper.getOrLoadSessionToken().orNull();
    }

    /**
     * The Thrift call runs on mNetworkExecutor; FutureRunner gets the request name and a lambda
     * that submits the call there.
     */
    public final <T> ListenableFuture<T> runRequestOnNetworkThread(final String pRequestName, final IThriftRequest<T> pThriftRequest) {
        return FutureRunner.INSTANCE.submit(pRequestName, () -> mNetworkExecutor.submit(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return runThriftRequest(pRequestName, pThriftRequest);
            }
        }));
    }

    /**
     * Blocking form of the request path; runRequestOnNetworkThread calls it on the network
     * executor.
     */
    public final <T> T runThriftRequest(final String pRequestName, final IThriftRequest<T> pThriftRequest) throws TException {
        ErrorLogger.log("Running request" + pRequestName);
        this.mCloseFutureOptional.transform(new Function<ListenableFuture<?>, Boolean>() {
            @Override
            public Boolean apply(ListenableFuture<?> pFuture) {
                return !pFuture.isCancelled() && !pFuture.isDone() && pFuture.cancel(true);
            }
        });

        // Opens a connection if none is open; a TTransportException from connecting propagates to
        // the caller.
        JellyChat.Client client = this.mJCConnection.getClient();

        final ClientDetails clientDetails = getClientDetails();
        Preconditions.checkNotNull(clientDetails, "Session token cannot be null");
        try {
            // Optional.of turns a null result from the request into a NullPointerException instead
            // of returning null.
            return Optional.of(pThriftRequest.request(clientDetails, client)).get();
        } catch (ServiceException pE) {
            // Auth failure is checked first, so an exception carrying both flags reports only the
            // account as deleted.
            if (pE.isAuthFailure()) {
                this.mServiceExceptionListener.notifyAccountDeleted();
            } else if (pE.isUserDisabled()) {
                this.mServiceExceptionListener.notifyAccountDisabled();
            }
            // Rethrown after notifying, so the caller, or the future from
            // runRequestOnNetworkThread, still sees the failure.
            throw pE;
        } finally {

            // Runs after success and after every failure, so the next request reconnects.
            this.mJCConnection.closeConnection();
            ErrorLogger.log("finished request" + pRequestName);

        }
    }

    public final void saveSessionToken(SessionToken pToken) {
        this.mSessionHelper.saveSessionToken(pToken);
    }
}
