/*
 * Declares the inject call through which Hilt_SettingsActivity hands over its SettingsActivity.
 */
package com.evnofen.feature.settings.settings;

public interface SettingsActivitySubcomponent {
  void inject(SettingsActivity activity);
}
