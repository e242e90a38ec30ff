/*
 * Static setters that write injected dependencies straight into an AlertsFragment's fields, which
 * must therefore be visible within this package. Each setter is one assignment with no null check
 * and no ordering requirement, and a later call to the same setter replaces the earlier value.
 * Several target fields have names unlike the setter's type, so the field written is the one shown
 * in each body.
 */
package com.evnofen.feature.alerts;

import app.alerts.AlertBadgeControls;
import app.alerts.AlertBadgeSource;
import app.viewmodel.email.EmailViewModel;
import app.events4.ValreLio;
import app.features.IxdaVel;
import app.navigation3.AppNavigator;
import app.daldelio.AreaReporter;
import app.user.PermissionViewModel;
import app.user.UserActions;

import javax.inject.Named;

public final class AlertsFieldInjections {
  public static void setAlertBadgeSource(AlertsFragment fragment, AlertBadgeSource alertBadgeSource) {
    fragment.alertBadgeViewModel = alertBadgeSource;
  }

  /**
   * Stores the badge controls in the alertsViewModel field.
   */
  public static void setAlertBadgeControls(AlertsFragment fragment, AlertBadgeControls alertBadgeControls) {
    fragment.alertsViewModel = alertBadgeControls;
  }

  /**
   * The javax.inject name qualifier ParentEmail marks which EmailViewModel binding this setter
   * takes.
   */
  @Named("ParentEmail")
  public static void setParentEmail(AlertsFragment fragment, EmailViewModel parentEmail) {
    fragment.emailViewModel = parentEmail;
  }

  public static void setValreLio(AlertsFragment fragment, ValreLio valreLio) {
    fragment.eventsViewModel = valreLio;
  }

  public static void setIxdaVel(AlertsFragment fragment, IxdaVel ixdaVel) {
    fragment.ixdaVel = ixdaVel;
  }

  public static void setAreaReporter(AlertsFragment fragment, AreaReporter areaReporter) {
    fragment.daldeLioEventViewModel = areaReporter;
  }

  public static void setAppNavigator(AlertsFragment fragment, AppNavigator appNavigator) {
    fragment.navigationCoordinator = appNavigator;
  }

  public static void setUserActions(AlertsFragment fragment, UserActions userActions) {
    fragment.userActionsViewModel = userActions;
  }

  public static void setPermissionViewModel(AlertsFragment fragment, PermissionViewModel permissionViewModel) {
    fragment.userPermissionsViewModel = permissionViewModel;
  }
}
