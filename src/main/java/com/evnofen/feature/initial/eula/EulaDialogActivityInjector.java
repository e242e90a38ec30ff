package com.evnofen.feature.initial.eula;

/**
 * Injects the dependencies of an EulaDialogActivity.
 */
public interface EulaDialogActivityInjector {
  /**
   * Called from Hilt_EulaDialogActivity.inject(), at most once per activity instance.
   */
  void injectEulaDialogActivity(EulaDialogActivity activity);
}
