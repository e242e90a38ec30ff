/*
 * A single static setter that stores the AppNavigator in the abstract base's navigator field, so
 * it serves every subclass.
 */
package com.evnofen.feature.signon.username;

import app.navigation3.AppNavigator;

public final class AbstractUsernameActivityMembers {

  public static void setFirstDependency(AbstractUsernameActivity abstractUsernameActivity,
      AppNavigator appNavigator) {
    abstractUsernameActivity.navigator = appNavigator;
  }
}
