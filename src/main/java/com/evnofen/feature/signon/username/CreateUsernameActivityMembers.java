package com.evnofen.feature.signon.username;

import javax.inject.Named;

import app.username2.UsernameViewModel;

/**
 * Stores a UsernameViewModel into CreateUsernameActivity's viewModel field.
 */
public final class CreateUsernameActivityMembers {

  /**
   * The CreateUsername qualifier keeps this binding apart from the UpdateUsername binding of the
   * same type.
   */
  @Named(value = "CreateUsername")
  public static void setNamedDependency(CreateUsernameActivity createUsernameActivity,
      UsernameViewModel usernameViewModel) {
    createUsernameActivity.viewModel = usernameViewModel;
  }
}
