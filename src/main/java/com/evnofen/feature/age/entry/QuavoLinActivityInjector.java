/*
 * Contract for a component that fills a QuavoLinActivity's dependencies.
 */
package com.evnofen.feature.age.entry;

public interface QuavoLinActivityInjector {
  void injectQuavoLinActivity(QuavoLinActivity activity);
}
