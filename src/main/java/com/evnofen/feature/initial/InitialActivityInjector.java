package com.evnofen.feature.initial;

/**
 * Injects the dependencies of an InitialActivity.
 */
public interface InitialActivityInjector {
  /**
   * Called from Hilt_InitialActivity.inject(), at most once per activity instance.
   */
  void injectInitialActivity(InitialActivity activity);
}
