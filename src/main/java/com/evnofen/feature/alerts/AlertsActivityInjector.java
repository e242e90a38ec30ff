/*
 * Contract for a component that supplies an AlertsActivity's dependencies.
 */
package com.evnofen.feature.alerts;

public interface AlertsActivityInjector {
  void injectAlertsActivity(AlertsActivity activity);
}
