/*
 * Static setters that write UpdateBioActivity's text-input presenter and Player fields directly;
 * the names setSessionStore and setPresenter describe neither stored value.
 */
package com.evnofen.feature.settings.bio;

import app.user.Player;

import textinput.TextDrawerPresenter;

public final class UpdateBioActivityMembersInjector {
  public static void setSessionStore(UpdateBioActivity instance,
      TextDrawerPresenter textInputViewModel) {
    instance.textInputViewModel = textInputViewModel;
  }

  public static void setPresenter(UpdateBioActivity instance, Player userViewModel) {
    instance.userViewModel = userViewModel;
  }
}
