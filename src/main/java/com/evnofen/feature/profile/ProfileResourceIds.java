/*
 * View id constants for the profile screens; three alias another module's R.id entries and one is
 * a fixed integer.
 */
package com.evnofen.feature.profile;

public final class ProfileResourceIds {
  public static final int image = com.jalromex.popjam.R.id.image;
  public static final int button = com.jalromex.popjam.R.id.button;
  public static final int title = com.jalromex.popjam.R.id.title;
  // Android resource id.
  public static final int profileResId = 2131165271;
}
