package com.evnofen.feature.profile;

/**
 * A compile-time constant, so callers inline it and must recompile if it changes.
 */
public final class ProfileResourceIds {
  // Android resource id.
  public static final int profileResId = 2131165271;
}
