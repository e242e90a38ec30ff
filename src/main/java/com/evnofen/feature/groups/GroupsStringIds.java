/*
 * Holds two integer constants, titleStringId and emptyStringId, for shared reference.
 */
package com.evnofen.feature.groups;

public final class GroupsStringIds {

  public static final int titleStringId = 2131755008;

  public static final int emptyStringId = 2131755010;
}
