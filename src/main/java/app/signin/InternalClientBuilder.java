/*
 * Client builder for the internal sign-in API; SignInApi pairs it with INTERNAL_CLIENT_KEY and
 * InternalSignInOptions to form INTERNAL_SIGN_IN_API.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class InternalClientBuilder extends Api.AbstractClientBuilder<com.google.android.gms.signin.internal.a_2, InternalSignInOptions> {
    InternalClientBuilder() {
    }

    /**
     * Under the Api.AbstractClientBuilder contract, this receives the connection's context,
     * looper, settings, options and callbacks when a client for that API is created.
     */
    @Override
    public final com.google.android.gms.signin.internal.a_2 buildClient(Context context, Looper looper, ClientSettings clientSettings, InternalSignInOptions internalSignInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        int clientFlag = com.google.android.gms.signin.internal.a_2.e;
        // always fails with a NullPointerException
        throw null;
    }
}
