/*
 * Declares the inject call that Hilt_UpdateAvatarActivity makes with its concrete activity.
 */
package com.evnofen.feature.signon.avatar;

public interface UpdateAvatarActivitySubcomponent {
  void inject(UpdateAvatarActivity activity);
}
