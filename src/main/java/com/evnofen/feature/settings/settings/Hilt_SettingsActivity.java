/*
 * Connects SettingsActivity to Hilt injection on top of PermissionCallbackActivity. A listener
 * added in the constructor calls inject() once the context is available. inject() gets the
 * component from an ActivityComponentManager that is created on first use, and injects the
 * activity through SettingsActivitySubcomponent. getDefaultViewModelProviderFactory() layers
 * Hilt's factory over the inherited one.
 */
package com.evnofen.feature.settings.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.evnofen.common.features.notifications.permissions.PermissionCallbackActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SettingsActivity extends PermissionCallbackActivity
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock, so outside code that synchronizes on the activity cannot hold up creation of
   * the manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * A plain boolean read and written only in inject(); once it is true, later calls skip the
   * component entirely.
   */
  private boolean injected = false;

  Hilt_SettingsActivity() {
    super();
    setupInjection();
  }

  // Creates the component manager lazily, once, with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Guards against a second injection if inject() is called again, for example directly by a
    // subclass, since the method is protected.
    if (!injected) {
      injected = true;
      ((SettingsActivitySubcomponent) generatedComponent()).inject(((SettingsActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Creates the component manager if needed, so this works even before inject() has run.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory());
  }
}
