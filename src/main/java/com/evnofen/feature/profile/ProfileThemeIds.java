package com.evnofen.feature.profile;

/**
 * A compile-time constant, so callers inline it and must recompile if it changes.
 */
public final class ProfileThemeIds {
  // Android resource id.
  public static final int profileThemeId = 2131820797;
}
