/*
 * Three resource id constants for the alerts feature, fixed at class initialisation.
 */
package com.evnofen.feature.alerts;

public final class AlertsResourceIds {
  public static final int primaryId;

  public static final int secondaryId;

  public static final int tertiaryId;

  static {
    primaryId = 2131820564;
    secondaryId = 2131821013;
    tertiaryId = 2131821037;
  }
}
