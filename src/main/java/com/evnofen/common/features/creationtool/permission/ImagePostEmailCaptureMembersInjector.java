package com.evnofen.common.features.creationtool.permission;

import app.viewmodel.email.EmailViewModel;
import app.navigation3.AppNavigator;
import app.user.PermissionViewModel;

import javax.inject.Named;

/**
 * Assigns fields directly, so guardianEmailViewModel, navigator and permissionViewModel cannot be private or
 * final. Go by the field assigned, not the parameter name.
 */
public final class ImagePostEmailCaptureMembersInjector {
  @Named("ParentEmail")
  public static void injectParentEmail(ImagePostEmailCaptureActivity instance,
      EmailViewModel repository) {
    instance.guardianEmailViewModel = repository;
  }

  public static void injectViewModelFactory(ImagePostEmailCaptureActivity instance,
      AppNavigator viewModelFactory) {
    instance.navigator = viewModelFactory;
  }

  public static void injectEventBus(ImagePostEmailCaptureActivity instance,
      PermissionViewModel eventBus) {
    instance.permissionViewModel = eventBus;
  }
}
