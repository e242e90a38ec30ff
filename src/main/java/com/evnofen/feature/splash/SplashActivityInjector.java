/*
 * The component is cast to this interface to inject a SplashActivity's fields.
 */
package com.evnofen.feature.splash;

public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity activity);
}
