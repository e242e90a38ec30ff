/*
 * Contract for a component that supplies a CommunitiesActivity's dependencies.
 */
package com.evnofen.feature.community;

public interface CommunitiesActivityInjector {
  void injectCommunitiesActivity(CommunitiesActivity activity);
}
