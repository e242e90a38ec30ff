/*
 * Lets the activity component fill the fields of a ResendPostEmailPermissionsActivity.
 */
package com.evnofen.common.features.creationtool.permission;

public interface ResendPostEmailPermissionsInjector {
  void injectResendPostEmailPermissionsActivity(ResendPostEmailPermissionsActivity activity);
}
