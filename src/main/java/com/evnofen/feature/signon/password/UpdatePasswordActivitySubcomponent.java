/*
 * Declares the inject call that Hilt_UpdatePasswordActivity makes for its activity.
 */
package com.evnofen.feature.signon.password;

public interface UpdatePasswordActivitySubcomponent {
  void inject(UpdatePasswordActivity activity);
}
