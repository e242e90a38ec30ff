/*
 * Hilt_ProfileFragment casts its component to this to inject a ProfileFragment.
 */
package com.evnofen.feature.profile;

public interface ProfileFragmentInjector {
  void inject(com.evnofen.feature.profile.ProfileFragment fragment);
}
