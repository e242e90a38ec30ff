/*
 * Static setters that each write one of SignInActivity's fields: navigator, sessionViewModel and
 * signInViewModel. The fields must be visible within this package, and each setter stores its
 * argument as given, with no null check.
 */
package com.evnofen.feature.signon.signin;

import app.navigation3.AppNavigator;
import session.SessionActions;
import signin.SignInActions;

public final class SignInActivityMembers {

  public static void setFirstDependency(SignInActivity signInActivity,
      AppNavigator appNavigator) {
    signInActivity.navigator = appNavigator;
  }

  public static void setSecondDependency(SignInActivity signInActivity, SessionActions session) {
    signInActivity.sessionViewModel = session;
  }

  public static void setThirdDependency(SignInActivity signInActivity, SignInActions signIn) {
    signInActivity.signInViewModel = signIn;
  }
}
