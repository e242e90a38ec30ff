/*
 * Static setters that each write one dependency straight into a CreationToolInputActivity field,
 * so none of those fields can be private. Method and parameter names do not match their targets,
 * so go by the field assigned.
 */
package com.evnofen.common.features.creationtool.textinput;

import groups.GroupEditor;
import groups.GroupSettings;
import groups.UpdateGroupActions;

import search2.UserSearchViewModel;
import textinput.TextDrawerPresenter;

public final class CreationToolInputMembersInjector {
  public static void injectFirstRepository(CreationToolInputActivity instance, GroupEditor one) {
    instance.groupPostSelectionViewModel = one;
  }

  public static void injectSecondRepository(CreationToolInputActivity instance, GroupSettings two) {
    instance.groupSearchViewModel = two;
  }

  /**
   * Despite the method name, the TextDrawerPresenter is stored in textInputViewModel.
   */
  public static void injectPermissionChecker(CreationToolInputActivity instance,
      TextDrawerPresenter one) {
    instance.textInputViewModel = one;
  }

  public static void injectResourceProvider(CreationToolInputActivity instance,
      UpdateGroupActions two) {
    instance.userGroupViewModel = two;
  }

  public static void injectConfigProvider(CreationToolInputActivity instance,
      UserSearchViewModel two) {
    instance.userSearchViewModel = two;
  }
}
