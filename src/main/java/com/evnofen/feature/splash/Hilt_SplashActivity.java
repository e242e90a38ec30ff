/*
 * Base class for the splash activity that injects its fields when the activity's context becomes
 * available. The constructor adds a listener that calls injectActivity. injectActivity casts the
 * component to SplashActivityInjector and passes this activity, once per instance. The component
 * is obtained through an ActivityComponentManager that is built lazily with double-checked
 * locking, and view models use a factory wrapped around the superclass default.
 */
package com.evnofen.feature.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated private lock, so outside code that synchronizes on the activity cannot block
   * creation of the manager.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_SplashActivity() {
    registerInjectionListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Calling componentManager() rather than reading the field makes sure the manager exists
    // before the component is requested.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((SplashActivityInjector) generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }
}
