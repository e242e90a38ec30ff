package com.evnofen.feature.signon.username;

import javax.inject.Named;

import app.username2.UsernameViewModel;

public final class UpdateUsernameActivityMembers {

  /**
   * This qualifier must stay distinct from "CreateUsername", because both setters take
   * UsernameViewModel.
   */
  @Named(value = "UpdateUsername")
  public static void setNamedDependency(UpdateUsernameActivity updateUsernameActivity,
      UsernameViewModel usernameViewModel) {
    updateUsernameActivity.viewModel = usernameViewModel;
  }
}
