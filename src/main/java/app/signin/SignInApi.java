/*
 * Declares the two sign-in Api descriptors, each joining a display name, a client builder and a
 * client key, along with the profile and email scopes.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ShowFirstParty;

public final class SignInApi {
    /**
     * Each ClientKey is its own instance, so the public and internal APIs are told apart by key
     * even though both build the same client type.
     */
    public static final Api.ClientKey<com.google.android.gms.signin.internal.a_2> CLIENT_KEY = new Api.ClientKey<>();
    @ShowFirstParty
    public static final Api.ClientKey<com.google.android.gms.signin.internal.a_2> INTERNAL_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<com.google.android.gms.signin.internal.a_2, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();
    static final Api.AbstractClientBuilder<com.google.android.gms.signin.internal.a_2, InternalSignInOptions> INTERNAL_CLIENT_BUILDER = new InternalClientBuilder();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    public static final Api<SignInOptions> SIGN_IN_API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
    public static final Api<InternalSignInOptions> INTERNAL_SIGN_IN_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
