/*
 * Declares injectActivity, which Hilt_OfficialGroupsActivity.inject calls on the generated
 * component.
 */
package com.evnofen.feature.groups;

public interface OfficialGroupsActivityInjector {

  void injectActivity(OfficialGroupsActivity activity);
}
