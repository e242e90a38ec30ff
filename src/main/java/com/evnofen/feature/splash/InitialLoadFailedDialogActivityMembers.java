/*
 * Three static setters, each writing one field of InitialLoadFailedDialogActivity: the
 * ResettableSubscriber, the navigator and the SessionActions. They write distinct fields, so call
 * order does not matter. Each stores its argument without checking for null.
 */
package com.evnofen.feature.splash;

import app.navigation3.AppNavigator;
import app.splash.ResettableSubscriber;
import session.SessionActions;

public final class InitialLoadFailedDialogActivityMembers {

  public static void setFirstDependency(
      InitialLoadFailedDialogActivity initialLoadFailedDialogActivity,
      ResettableSubscriber initialLoadFailedSubscriber) {
    initialLoadFailedDialogActivity.initialLoadFailedViewModel = initialLoadFailedSubscriber;
  }

  public static void setSecondDependency(
      InitialLoadFailedDialogActivity initialLoadFailedDialogActivity,
      AppNavigator appNavigator) {
    initialLoadFailedDialogActivity.navigator = appNavigator;
  }

  public static void setThirdDependency(
      InitialLoadFailedDialogActivity initialLoadFailedDialogActivity, SessionActions session) {
    initialLoadFailedDialogActivity.sessionViewModel = session;
  }
}
