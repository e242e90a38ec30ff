package com.evnofen.feature.initial;

/**
 * Injects the dependencies of a SunsetActivity.
 */
public interface SunsetActivityInjector {
  /**
   * Called from Hilt_SunsetActivity.inject(), at most once per activity instance.
   */
  void injectSunsetActivity(SunsetActivity activity);
}
