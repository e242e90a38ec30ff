/*
 * Declares the inject call that Hilt_ForgotPasswordActivity uses for its activity.
 */
package com.evnofen.feature.signon.forgotpassword;

public interface ForgotPasswordActivitySubcomponent {
  void inject(ForgotPasswordActivity activity);
}
