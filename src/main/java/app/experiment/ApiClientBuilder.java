/*
 * Factory that the Google Play services client framework calls to create the connection client for
 * an API. It returns an ApiClient wired to the given context, looper, settings and connection
 * callbacks; the options object obj is not passed on.
 */
package app.experiment;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.api.ApiClient;

final class ApiClientBuilder extends Api.AbstractClientBuilder {
    ApiClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new ApiClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
