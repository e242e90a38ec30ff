package com.evnofen.feature.gwm.permissiondenied;

/**
 * Injects the dependencies of a PermissionDeniedActivity.
 */
public interface PermissionDeniedInjector {
  /**
   * Called from Hilt_PermissionDeniedActivity.inject(), at most once per activity instance.
   */
  void injectPermissionDeniedActivity(PermissionDeniedActivity activity);
}
