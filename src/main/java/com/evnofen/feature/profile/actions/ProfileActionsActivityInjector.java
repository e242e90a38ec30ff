/*
 * Hilt_ProfileActionsActivity casts its component to this to inject the activity.
 */
package com.evnofen.feature.profile.actions;

public interface ProfileActionsActivityInjector {
  void inject(com.evnofen.feature.profile.actions.ProfileActionsActivity activity);
}
