package com.evnofen.feature.gwm.permissiondenied;

import app.navigation3.AppNavigator;

/**
 * Sets the injected fields of the activity.
 */
public final class PermissionDeniedFieldInjector {
  public static void injectViewModelFactory(PermissionDeniedActivity injectee,
      AppNavigator viewModelFactory) {
    // Assigns the field directly, so navigationCoordinator must not be private.
    injectee.navigationCoordinator = viewModelFactory;
  }
}
