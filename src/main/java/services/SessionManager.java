package services;

import com.google.common.base.Optional;

/** Keeps the signed-in session's token for the requests that send it as a header. */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private volatile String sessionToken;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Absent until a session token is set. */
    public Optional<String> getSessionToken() {
        return Optional.fromNullable(sessionToken);
    }

    public void setSessionToken(String token) {
        sessionToken = token;
    }
}
