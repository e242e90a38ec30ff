/*
 * Declares the inject call that Hilt_ChooseAvatarActivity uses for its ChooseAvatarActivity
 * instance.
 */
package com.evnofen.feature.signon.avatar;

public interface ChooseAvatarActivitySubcomponent {
  void inject(ChooseAvatarActivity activity);
}
