/*
 * Holds one integer constant, layoutId, for other code to reference.
 */
package com.evnofen.feature.groups;

public final class GroupsLayoutIds {

  public static final int layoutId = 2131427329;
}
