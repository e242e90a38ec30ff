/*
 * Single static setter storing an UpdateGroupActions into LeaveGroupActivity's viewModel field,
 * overwriting any earlier value.
 */
package com.evnofen.feature.groups.leave;

import groups.UpdateGroupActions;

public final class LeaveGroupActivityFieldInjector {
  public static void injectPresenter(LeaveGroupActivity activity, UpdateGroupActions presenter) {
    activity.viewModel = presenter;
  }
}
