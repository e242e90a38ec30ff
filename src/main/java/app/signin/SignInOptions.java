/*
 * Options for SignIn.API, with DEFAULT_OPTIONS as a shared default. Every field is fixed by its
 * initializer, so all instances carry the same values, however they are constructed.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions implements Api.ApiOptions.Optional {
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null, null);
    private final boolean showDialog = false;
    private final boolean forceRefresh = false;
    private final String accountName = null;
    private final boolean idTokenRequested = false;
    private final boolean serverAuth = false;
    private final String serverClientId = null;
    private final String hostedDomain = null;
    private final Long expiryMillis = null;
    private final Long lastUpdateMillis = null;

    @Override
    public final boolean equals(Object o) {
        // Returns true for the same instance and false for any other type. Each field check
        // compares null with null, which Objects.equal counts as equal, so any two instances are
        // equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        boolean value = ((SignInOptions) o).showDialog;
        if (!Objects.equal(null, null) || !Objects.equal(null, null) || !Objects.equal(null, null) || !Objects.equal(null, null) || !Objects.equal(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same constants, so every instance has one hash code, matching equals
        // treating them all as equal.
        return Objects.hashCode(Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null);
    }

    SignInOptions(boolean showDialog, boolean forceRefresh, String accountName, boolean idTokenRequested, String serverClientId, String hostedDomain, boolean serverAuth, Long expiryMillis, Long lastUpdateMillis, SignInOptionsBuilder builder) {
    }
}
