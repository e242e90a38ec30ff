/*
 * Static setters for the navigator and AvatarController fields declared on BaseAvatarActivity;
 * they accept an instance of any subclass.
 */
package com.evnofen.feature.signon.avatar;

import app.avatar.AvatarController;

import app.navigation3.AppNavigator;

public final class BaseAvatarActivityInjector {
  public static void injectViewModelFactory(BaseAvatarActivity object, AppNavigator navigator) {
    object.navigator = navigator;
  }

  public static void injectAvatarDependency(BaseAvatarActivity object,
      AvatarController viewModel) {
    object.viewModel = viewModel;
  }
}
