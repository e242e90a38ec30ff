package com.evnofen.feature.notifications.guardian;

/**
 * Injects the dependencies of a GuardianConfirmationActivity.
 */
public interface GuardianConfirmationActivityInjector {
  /**
   * Called from Hilt_GuardianConfirmationActivity.inject(), at most once per activity instance.
   */
  void injectGuardianConfirmationActivity(GuardianConfirmationActivity activity);
}
