package app.identity;

import com.google.firebase.installations.InstallationTokenResult;

import app.tasks.AsyncResult;

/**
 * Both methods hand back an AsyncResult rather than the value itself.
 */
public interface InstallationIdProvider {

    /** Get the installation id. */
    AsyncResult<String> getId();

    /** Get the installation token for the current installation. */
    AsyncResult<InstallationTokenResult> fetchToken(boolean forceRefresh);
}
