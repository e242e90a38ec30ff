/*
 * Static setters that place the navigator and the EmailViewModel into fields of a
 * ParentEmailActivity; those fields must be visible within this package for the assignments to
 * compile.
 */
package com.evnofen.feature.settings.email;

import app.viewmodel.email.EmailViewModel;

import javax.inject.Named;

import app.navigation3.AppNavigator;

public final class ParentEmailActivityInjector {
  public static void injectViewModelFactory(ParentEmailActivity object, AppNavigator navigator) {
    object.navigator = navigator;
  }

  @Named("ParentEmail")
  public static void injectParentEmailDependency(
      ParentEmailActivity object, EmailViewModel viewModel) {
    object.viewModel = viewModel;
  }
}
