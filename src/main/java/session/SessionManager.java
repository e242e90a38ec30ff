package session;

import app.startup.SessionTracker;

/**
 * The app session as the older screens drive it: each screen resumes it when it comes to the
 * front (while signed in) and pauses it when it leaves. It runs on the app's SessionTracker:
 * pausing stamps the time the session was last active, and resuming starts a session, ending
 * first one that stayed paused for 5 minutes or more.
 */
public final class SessionManager {

    private final SessionTracker sessionTracker;

    public SessionManager(SessionTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    public void pause() {
        // false: the tracker's "still in front" path, which only stamps the last-active time.
        sessionTracker.onVisibilityChanged(false);
    }

    public void resume() {
        sessionTracker.startSession();
    }
}
