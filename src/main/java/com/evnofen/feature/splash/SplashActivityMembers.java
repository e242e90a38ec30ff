/*
 * Nine static setters, each assigning one argument to one field of SplashActivity. They have no
 * checks and no other effects, so the order in which they run does not change the result.
 */
package com.evnofen.feature.splash;

import com.evnofen.feature.splash.deeplinking.DeepLinkHandler;

import app.navigation3.AppNavigator;
import app.notifications.PlayerControls;
import app.settings2.SettingsController;
import app.splash.IntentHandler;
import app.splash.SplashFlow;
import app.startup.CommonAppController;
import app.ixrovik.PelneTroApi;
import session.SessionActions;

public final class SplashActivityMembers {

  /**
   * The fields are assigned directly, so they cannot be private in SplashActivity. This setter
   * stores the CommonAppController in appViewModel.
   */
  public static void setFirstDependency(SplashActivity splashActivity,
      CommonAppController commonAppController) {
    splashActivity.appViewModel = commonAppController;
  }

  public static void setSecondDependency(SplashActivity splashActivity,
      DeepLinkHandler deepLinkHandler) {
    splashActivity.deepLinkHandler = deepLinkHandler;
  }

  public static void setThirdDependency(SplashActivity splashActivity, AppNavigator appNavigator) {
    splashActivity.navigator = appNavigator;
  }

  /**
   * A PlayerControls instance is stored in the field named notificationsViewModel. Field names
   * here follow the activity, not the argument types.
   */
  public static void setFourthDependency(SplashActivity splashActivity,
      PlayerControls playerControls) {
    splashActivity.notificationsViewModel = playerControls;
  }

  public static void setFifthDependency(SplashActivity splashActivity, SessionActions session) {
    splashActivity.sessionViewModel = session;
  }

  public static void setSixthDependency(SplashActivity splashActivity,
      SettingsController settingsController) {
    splashActivity.settingsViewModel = settingsController;
  }

  public static void setSeventhDependency(SplashActivity splashActivity, IntentHandler intentHandler) {
    splashActivity.splashPropagator = intentHandler;
  }

  public static void setEighthDependency(SplashActivity splashActivity, SplashFlow splashFlow) {
    splashActivity.splashViewModel = splashFlow;
  }

  /**
   * The last of the nine setters. A second call to any setter simply replaces the stored
   * reference.
   */
  public static void setNinthDependency(SplashActivity splashActivity, PelneTroApi pelneTro) {
    splashActivity.pelneTroViewModel = pelneTro;
  }
}
