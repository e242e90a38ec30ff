/*
 * Holds one integer constant, drawableId, for other code to reference.
 */
package com.evnofen.feature.groups;

public final class GroupsDrawableIds {

  public static final int drawableId = 2131099794;
}
