/*
 * One static setter that writes the UserActions argument into ProfileActionsActivity's
 * userActionsViewModel field, with no null check.
 */
package com.evnofen.feature.profile.actions;

import app.user.UserActions;

public final class ProfileActionsActivityMembersInjector {
  public static void setPresenter(ProfileActionsActivity instance, UserActions userActionsViewModel) {
    instance.userActionsViewModel = userActionsViewModel;
  }
}
