/*
 * Static setters that store each injected dependency directly into a QuavoLinActivity field, with
 * no null check and no required call order.
 */
package com.evnofen.feature.age.entry;

import age.QuavoLinViewModel;
import groups.OnboardingViewModel;
import app.navigation3.AppNavigator;

public final class QuavoLinActivityFieldInjections {
  public static void setDispatcher(QuavoLinActivity activity, QuavoLinViewModel dispatcher) {
    activity.quavoLinViewModel = dispatcher;
  }

  /**
   * Stores the AppNavigator in the activity's navigator field.
   */
  public static void setRepository(QuavoLinActivity activity, AppNavigator repository) {
    activity.navigator = repository;
  }

  public static void setNavigator(QuavoLinActivity activity, OnboardingViewModel navigator) {
    activity.onboardingViewModel = navigator;
  }
}
