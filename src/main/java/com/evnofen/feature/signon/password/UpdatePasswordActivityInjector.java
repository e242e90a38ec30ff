/*
 * Static setters that store a PasswordViewModel in passwordViewModel and a Player in userViewModel
 * of an UpdatePasswordActivity, without any checks.
 */
package com.evnofen.feature.signon.password;

import password.PasswordViewModel;

import app.user.Player;

public final class UpdatePasswordActivityInjector {
  public static void injectUpdatePasswordDependencyA(UpdatePasswordActivity object,
      PasswordViewModel passwordViewModel) {
    object.passwordViewModel = passwordViewModel;
  }

  public static void injectUpdatePasswordDependencyB(UpdatePasswordActivity object, Player player) {
    object.userViewModel = player;
  }
}
