/*
 * Creates the client for SignInApi.SIGN_IN_API; SignInApi exposes an instance as CLIENT_BUILDER.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SignInClientBuilder extends Api.AbstractClientBuilder<com.google.android.gms.signin.internal.a_2, SignInOptions> {
    SignInClientBuilder() {
    }

    @Override
    public final com.google.android.gms.signin.internal.a_2 buildClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The client receives the settings, a value derived from them by a static call, and a
        // constant true; the signInOptions argument is not used.
        return new com.google.android.gms.signin.internal.a_2(context, looper, true, clientSettings, com.google.android.gms.signin.internal.a_2.c(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }
}
