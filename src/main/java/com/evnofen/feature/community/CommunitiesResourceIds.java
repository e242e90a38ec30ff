/*
 * Two resource id constants for the community feature, assigned in a static block.
 */
package com.evnofen.feature.community;

public final class CommunitiesResourceIds {
  public static final int primaryId;

  public static final int secondaryId;

  static {
    primaryId = 2131820576;
    secondaryId = 2131820577;
  }
}
