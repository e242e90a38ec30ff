package com.evnofen.feature.groups.leave;

import groups.PlacementType;

/**
 * Stores the given value in the activity's presenter field.
 */
public final class LeaveGroupActivityFieldInjector {
  public static void injectPresenter(LeaveGroupActivity activity, PlacementType presenter) {
    activity.presenter = presenter;
  }
}
