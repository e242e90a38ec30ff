/*
 * Declares injectActivity, which Hilt_GroupsActivity.inject calls on the generated component.
 */
package com.evnofen.feature.groups;

public interface GroupsActivityInjector {

  void injectActivity(GroupsActivity activity);
}
