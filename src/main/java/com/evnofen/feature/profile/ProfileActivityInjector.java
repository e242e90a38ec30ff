/*
 * Hilt_ProfileActivity casts its component to this to inject a ProfileActivity.
 */
package com.evnofen.feature.profile;

public interface ProfileActivityInjector {
  void inject(com.evnofen.feature.profile.ProfileActivity activity);
}
