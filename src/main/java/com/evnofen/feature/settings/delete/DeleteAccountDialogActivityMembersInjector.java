/*
 * Static setters that write DeleteAccountDialogActivity fields directly: the AppNavigator into
 * navigationCoordinator and the Player into userViewModel, with no null check.
 */
package com.evnofen.feature.settings.delete;

import app.user.Player;

import app.navigation3.AppNavigator;

public final class DeleteAccountDialogActivityMembersInjector {
  public static void setRepository(DeleteAccountDialogActivity instance,
      AppNavigator appNavigator) {
    instance.navigationCoordinator = appNavigator;
  }

  public static void setPresenter(DeleteAccountDialogActivity instance, Player player) {
    instance.userViewModel = player;
  }
}
