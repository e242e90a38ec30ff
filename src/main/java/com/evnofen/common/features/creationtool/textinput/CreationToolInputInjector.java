/*
 * Lets the activity component fill the fields of a CreationToolInputActivity.
 */
package com.evnofen.common.features.creationtool.textinput;

public interface CreationToolInputInjector {
  void injectCreationToolInputActivity(CreationToolInputActivity activity);
}
