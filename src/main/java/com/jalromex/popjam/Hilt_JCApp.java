package com.jalromex.popjam;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import gallery.CastHelper;
import gallery.ComponentOwner;

import injection.JCApp_GeneratedInjector;

import modules.AppContextModule;

public abstract class Hilt_JCApp extends BaseApplication implements ComponentOwner {

  private boolean injected = false;
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        // Each component gets an AppContextModule built on this application instance.
        return DaggerAppComponent.builder().appContextModule(new AppContextModule(Hilt_JCApp.this)).build();
      }
    });

  /**
   * The flag makes injection happen at most once, even if a subclass calls this before onCreate().
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((JCApp_GeneratedInjector) generatedComponent()).injectJCApp((JCApp) CastHelper.cast(this));
    }
  }

  @Override public void onCreate() {
    injectIfNecessary();
    // Injection runs before super.onCreate(), so code in BaseApplication.onCreate() can already
    // use the injected fields.
    super.onCreate();
  }

  @Override public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
