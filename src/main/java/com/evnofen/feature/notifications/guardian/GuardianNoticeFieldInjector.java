/*
 * Static setters assigning the named EmailViewModel and the AppNavigator to fields of
 * GuardianNoticeActivity, which therefore cannot be private.
 */
package com.evnofen.feature.notifications.guardian;

import app.navigation3.AppNavigator;

import app.viewmodel.email.EmailViewModel;

import javax.inject.Named;

/**
 * Sets the injected fields of the activity.
 */
public final class GuardianNoticeFieldInjector {
  /**
   * Requests the EmailViewModel bound under this name.
   */
  @Named("GuardianEmailPush")
  public static void injectEmailPush(GuardianNoticeActivity injectee, EmailViewModel emailPush) {
    injectee.guardianEmailViewModel = emailPush;
  }

  /**
   * Here the AppNavigator goes into a field named navigator, not navigationCoordinator.
   */
  public static void injectViewModelFactory(GuardianNoticeActivity injectee,
      AppNavigator viewModelFactory) {
    injectee.navigator = viewModelFactory;
  }
}
