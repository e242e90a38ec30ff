/*
 * Static setters that each write one injected dependency straight into a field of InitialActivity;
 * because another class assigns them, those fields cannot be private.
 */
package com.evnofen.feature.initial;

import app.actions.InitialViewModel;

import app.navigation3.AppNavigator;

import groups.OnboardingViewModel;

import session.SessionActions;

/**
 * Sets the injected fields of the activity.
 */
public final class InitialActivityFieldInjector {
  /**
   * Whatever the parameter name, the OnboardingViewModel goes into groupsOnboardingViewModel.
   */
  public static void injectSessionStore(InitialActivity injectee,
      OnboardingViewModel sessionStore) {
    injectee.groupsOnboardingViewModel = sessionStore;
  }

  public static void injectPreferences(InitialActivity injectee, InitialViewModel preferences) {
    // The InitialViewModel instance is stored in initialViewModel.
    injectee.initialViewModel = preferences;
  }

  /**
   * The AppNavigator argument is kept in the navigator field.
   */
  public static void injectViewModelFactory(InitialActivity injectee, AppNavigator viewModelFactory) {
    injectee.navigator = viewModelFactory;
  }

  /**
   * The SessionActions argument is stored as sessionViewModel.
   */
  public static void injectNotifier(InitialActivity injectee, SessionActions notifier) {
    injectee.sessionViewModel = notifier;
  }
}
