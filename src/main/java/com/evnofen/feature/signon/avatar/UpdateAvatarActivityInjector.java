/*
 * Stores the injected Player in the userViewModel field of UpdateAvatarActivity.
 */
package com.evnofen.feature.signon.avatar;

import app.user.Player;

public final class UpdateAvatarActivityInjector {
  public static void injectAvatarDependency(UpdateAvatarActivity object, Player player) {
    object.userViewModel = player;
  }
}
