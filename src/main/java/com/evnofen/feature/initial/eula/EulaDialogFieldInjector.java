package com.evnofen.feature.initial.eula;

import app.navigation3.AppNavigator;

/**
 * Sets the injected fields of the activity.
 */
public final class EulaDialogFieldInjector {
  public static void injectViewModelFactory(EulaDialogActivity injectee,
      AppNavigator viewModelFactory) {
    // Assigns the field directly, so navigationCoordinator must not be private.
    injectee.navigationCoordinator = viewModelFactory;
  }
}
