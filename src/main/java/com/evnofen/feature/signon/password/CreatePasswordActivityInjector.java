/*
 * Static setters that fill five fields of a CreatePasswordActivity, each by plain assignment that
 * stores whatever it is given, null included. Field names differ from the argument types; for
 * example, OnboardingViewModel goes into groupsOnboardingViewModel and SessionActions goes into
 * sessionViewModel.
 */
package com.evnofen.feature.signon.password;

import app.features.IxdaVel;

import groups.OnboardingViewModel;

import app.navigation3.AppNavigator;

import password.PasswordViewModel;

import session.SessionActions;

public final class CreatePasswordActivityInjector {
  public static void injectCreatePasswordDependencyA(CreatePasswordActivity object,
      IxdaVel ixdaVel) {
    // The IxdaVel is stored in the field named analytics.
    object.analytics = ixdaVel;
  }

  public static void injectCreatePasswordDependencyB(CreatePasswordActivity object,
      OnboardingViewModel onboardingViewModel) {
    object.groupsOnboardingViewModel = onboardingViewModel;
  }

  /**
   * Sets only navigator; no view model factory is involved here.
   */
  public static void injectViewModelFactory(CreatePasswordActivity object, AppNavigator navigator) {
    object.navigator = navigator;
  }

  public static void injectCreatePasswordDependencyD(CreatePasswordActivity object,
      PasswordViewModel passwordViewModel) {
    object.passwordViewModel = passwordViewModel;
  }

  public static void injectCreatePasswordDependencyE(CreatePasswordActivity object,
      SessionActions sessionActions) {
    object.sessionViewModel = sessionActions;
  }
}
