package com.evnofen.feature.splash.deeplinking;

import app.navigation3.AppNavigator;

public final class DeepLinkReceiverActivityMembers {

  public static void setFirstDependency(
      DeepLinkReceiverActivity deepLinkReceiverActivity, DeepLinkHandler deepLinkHandler) {
    deepLinkReceiverActivity.deepLinkHandler = deepLinkHandler;
  }

  /**
   * The parameter is named navigationCoordinator, and it is stored in the navigationCoordinator field.
   */
  public static void setSecondDependency(
      DeepLinkReceiverActivity deepLinkReceiverActivity,
      AppNavigator navigationCoordinator) {
    deepLinkReceiverActivity.navigationCoordinator = navigationCoordinator;
  }
}
