/*
 * The component is cast to this interface to inject a SignInActivity's fields.
 */
package com.evnofen.feature.signon.signin;

public interface SignInActivityInjector {
  void injectSignInActivity(SignInActivity activity);
}
