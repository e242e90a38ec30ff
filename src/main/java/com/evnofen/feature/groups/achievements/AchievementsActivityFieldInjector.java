/*
 * Static setters that store a GroupActions and an AchievementsViewModel into two fields of an
 * AchievementsActivity; each is one assignment with no null check.
 */
package com.evnofen.feature.groups.achievements;

import achievements2.AchievementsViewModel;
import achievements2.GroupActions;

public final class AchievementsActivityFieldInjector {
  public static void injectPresenter(AchievementsActivity activity,
      GroupActions presenter) {
    activity.achievementEventsViewModel = presenter;
  }

  public static void injectViewModel(AchievementsActivity activity,
      AchievementsViewModel viewModel) {
    activity.achievementsViewModel = viewModel;
  }
}
