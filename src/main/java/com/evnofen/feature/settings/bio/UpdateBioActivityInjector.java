/*
 * Hilt_UpdateBioActivity casts its component to this to inject the activity.
 */
package com.evnofen.feature.settings.bio;

public interface UpdateBioActivityInjector {
  void inject(com.evnofen.feature.settings.bio.UpdateBioActivity activity);
}
