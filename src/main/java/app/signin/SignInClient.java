/*
 * Declares what a sign-in Api.Client adds: connect and disconnect, sending a request, and setting
 * an account accessor with a boolean flag.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;

public interface SignInClient extends Api.Client {
    void connectSignIn();

    void disconnectSignIn();

    void sendRequest(com.google.android.gms.signin.internal.e_2 request);

    void setAccountAccessor(IAccountAccessor accountAccessor, boolean accountFlag);
}
