/*
 * Static setters that put the navigator and the ForgotPasswordActions instance into fields of a
 * ForgotPasswordActivity; injectViewModelFactory sets only navigator.
 */
package com.evnofen.feature.signon.forgotpassword;

import forgotpassword.ForgotPasswordActions;

import app.navigation3.AppNavigator;

public final class ForgotPasswordActivityInjector {
  public static void injectViewModelFactory(ForgotPasswordActivity object, AppNavigator navigator) {
    object.navigator = navigator;
  }

  public static void injectForgotPasswordDependency(ForgotPasswordActivity object,
      ForgotPasswordActions viewModel) {
    object.viewModel = viewModel;
  }
}
