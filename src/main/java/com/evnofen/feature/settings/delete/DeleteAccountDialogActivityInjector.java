/*
 * Hilt_DeleteAccountDialogActivity casts its component to this to inject the activity.
 */
package com.evnofen.feature.settings.delete;

public interface DeleteAccountDialogActivityInjector {
  void inject(com.evnofen.feature.settings.delete.DeleteAccountDialogActivity activity);
}
