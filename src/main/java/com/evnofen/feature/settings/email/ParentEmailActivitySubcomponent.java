/*
 * Declares the inject call that Hilt_ParentEmailActivity makes with its concrete activity.
 */
package com.evnofen.feature.settings.email;

public interface ParentEmailActivitySubcomponent {
  void inject(ParentEmailActivity activity);
}
