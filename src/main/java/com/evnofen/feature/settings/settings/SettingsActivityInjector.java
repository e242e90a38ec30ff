/*
 * Static setters that fill ten dependency fields on a SettingsActivity, one field per method, each
 * by plain assignment with no checks, so a null argument is stored as given. Field names do not
 * follow the argument types; for example, IxdaVel goes into themeViewModel and Player goes into
 * userViewModel. Match by field name when changing one.
 */
package com.evnofen.feature.settings.settings;

import clipboard.ClipboardWriterApi;

import app.viewmodel.email.EmailViewModel;

import app.features.IxdaVel;

import app.daldelio.AreaReporter;

import groups.GroupSettings;

import javax.inject.Named;

import app.navigation3.AppNavigator;

import app.notifications.PlayerControls;

import app.profile.ProfileViewModel;

import app.settings2.SettingsController;

import app.user.Player;

public final class SettingsActivityInjector {
  @Named("ParentEmail")
  public static void injectParentEmailDependency(SettingsActivity object, EmailViewModel viewModel) {
    object.emailViewModel = viewModel;
  }

  public static void injectSettingsDependencyB(SettingsActivity object, IxdaVel ixdaVel) {
    object.themeViewModel = ixdaVel;
  }

  public static void injectSettingsDependencyC(SettingsActivity object, AreaReporter areaReporter) {
    object.daldeLioEventViewModel = areaReporter;
  }

  public static void injectSettingsDependencyD(SettingsActivity object, GroupSettings groupSettings) {
    object.groupSearchViewModel = groupSettings;
  }

  /**
   * Sets only the navigator field, whatever the method name suggests.
   */
  public static void injectViewModelFactory(SettingsActivity object, AppNavigator navigator) {
    object.navigator = navigator;
  }

  public static void injectSettingsDependencyF(SettingsActivity object, PlayerControls playerControls) {
    object.notificationsViewModel = playerControls;
  }

  public static void injectSettingsDependencyG(SettingsActivity object, ProfileViewModel profileViewModel) {
    object.profileViewModel = profileViewModel;
  }

  public static void injectSettingsDependencyH(SettingsActivity object,
      SettingsController settingsController) {
    object.settingsViewModel = settingsController;
  }

  /**
   * The clipboard writer is stored in systemClipboard, which is, besides navigator, the only field
   * here without a ViewModel-style name.
   */
  public static void injectSettingsDependencyI(SettingsActivity object, ClipboardWriterApi clipboardWriter) {
    object.systemClipboard = clipboardWriter;
  }

  public static void injectSettingsDependencyJ(SettingsActivity object, Player player) {
    object.userViewModel = player;
  }
}
