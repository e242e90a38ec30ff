/*
 * Contract for a component that supplies an AlertsFragment's dependencies.
 */
package com.evnofen.feature.alerts;

public interface AlertsFragmentInjector {
  void injectAlertsFragment(AlertsFragment fragment);
}
