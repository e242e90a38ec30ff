/*
 * Holds one integer constant, colorId, for other code to reference.
 */
package com.evnofen.feature.groups;

public final class GroupsColorIds {

  public static final int colorId = 2131886833;
}
