/*
 * Options type for SignInApi's internal API; implementing HasOptions means that API is added
 * together with an instance.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

public final class InternalSignInOptions implements Api.ApiOptions.HasOptions {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
