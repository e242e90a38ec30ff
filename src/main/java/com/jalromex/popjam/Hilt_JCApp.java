/*
 * Injects the application's dependencies once, when onCreate runs, using the Dagger component that
 * the ApplicationComponentManager builds from the supplier below. The supplier wraps this same
 * instance in an ApplicationContextModule, and generatedComponent hands the result to callers.
 * onCreate injects before calling super, so BaseApplication's onCreate already sees the injected
 * fields.
 */
package com.jalromex.popjam;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.JCApp_GeneratedInjector;

public abstract class Hilt_JCApp extends BaseApplication implements GeneratedComponentManagerHolder {

  private boolean injected = false;
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        // Each component gets an ApplicationContextModule built on this application instance.
        return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_JCApp.this)).build();
      }
    });

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a repeat call from anywhere else does nothing.
      injected = true;
      ((JCApp_GeneratedInjector) generatedComponent()).injectJCApp((JCApp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }

  @Override public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
