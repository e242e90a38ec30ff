/*
 * Contract whose injectMembers fills an AchievementsActivity's fields; Hilt_AchievementsActivity
 * casts its component to it.
 */
package com.evnofen.feature.groups.achievements;

public interface AchievementsActivityInjector {
  void injectMembers(AchievementsActivity activity);
}
