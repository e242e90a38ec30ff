/*
 * Single static setter that stores the navigator into ConfirmGameDialogFragment's
 * navigationCoordinator; nothing is checked, so null is stored as is.
 */
package com.evnofen.feature.gwm.confirmregistration;

import app.navigation3.AppNavigator;

public final class EvdaZoRegisterFieldInjector {
    public static void setNavigationCoordinator(ConfirmGameDialogFragment confirmGameDialogFragment, AppNavigator appNavigator) {
        confirmGameDialogFragment.navigationCoordinator = appNavigator;
    }
}
