package app.identity;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

/**
 * Both methods hand back a Task rather than the value itself.
 */
public interface InstallationIdProvider {

    /** Get the installation id. */
    Task<String> getId();

    /** Get the installation token for the current installation. */
    Task<InstallationTokenResult> fetchToken(boolean forceRefresh);
}
