/*
 * Static setters that write the guardian email ViewModel and the AppNavigator directly into fields
 * of GuardianConfirmationActivity, so those fields must be reachable from this package.
 */
package com.evnofen.feature.notifications.guardian;

import app.navigation3.AppNavigator;

import app.viewmodel.email.EmailViewModel;

import javax.inject.Named;

/**
 * Sets the injected fields of the activity.
 */
public final class GuardianConfirmationFieldInjector {
  /**
   * The qualifier selects the EmailViewModel bound under this name rather than an unqualified one.
   */
  @Named("GuardianEmailPush")
  public static void injectEmailPush(GuardianConfirmationActivity injectee, EmailViewModel emailPush) {
    injectee.guardianEmailViewModel = emailPush;
  }

  /**
   * The navigator is stored in navigationCoordinator.
   */
  public static void injectViewModelFactory(GuardianConfirmationActivity injectee,
      AppNavigator viewModelFactory) {
    injectee.navigationCoordinator = viewModelFactory;
  }
}
