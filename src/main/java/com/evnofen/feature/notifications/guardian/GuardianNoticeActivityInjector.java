package com.evnofen.feature.notifications.guardian;

/**
 * Injects the dependencies of a GuardianNoticeActivity.
 */
public interface GuardianNoticeActivityInjector {
  /**
   * Called from Hilt_GuardianNoticeActivity.inject(), at most once per activity instance.
   */
  void injectGuardianNoticeActivity(GuardianNoticeActivity activity);
}
