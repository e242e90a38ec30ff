/*
 * Declares the inject call that Hilt_CreatePasswordActivity makes on its CreatePasswordActivity.
 */
package com.evnofen.feature.signon.password;

public interface CreatePasswordActivitySubcomponent {
  void inject(CreatePasswordActivity activity);
}
