package com.evnofen.common.features.creationtool.permission;

import app.viewmodel.email.EmailViewModel;
import app.navigation3.AppNavigator;

import javax.inject.Named;

/**
 * Assigns guardianEmailViewModel and navigator directly, so neither can be private or final; the field
 * assigned, not the parameter name, shows each value's use.
 */
public final class ResendPostEmailPermissionsMembersInjector {
  @Named("ParentEmail")
  public static void injectParentEmail(ResendPostEmailPermissionsActivity instance,
      EmailViewModel repository) {
    instance.guardianEmailViewModel = repository;
  }

  public static void injectViewModelFactory(ResendPostEmailPermissionsActivity instance,
      AppNavigator viewModelFactory) {
    instance.navigator = viewModelFactory;
  }
}
