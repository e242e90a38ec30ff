/*
 * Gives UpdateAvatarActivity Hilt field injection over BaseAvatarActivity. inject() runs from a
 * context-available listener added in the constructor. It fetches the activity component from a
 * lazily created ActivityComponentManager and injects through UpdateAvatarActivitySubcomponent.
 * getDefaultViewModelProviderFactory() returns Hilt's activity factory, with the inherited factory
 * as the fallback.
 */
package com.evnofen.feature.signon.avatar;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UpdateAvatarActivity extends BaseAvatarActivity
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated monitor for the double-checked creation in componentManager().
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UpdateAvatarActivity() {
    super();
    // Registering here, before any lifecycle callback, means the listener is already in place when
    // the context arrives.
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
    // Overridable, so a subclass can supply a different manager; componentManager() stores
    // whatever this method returns.
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Only the first call reaches the component; the cast assumes this object is an
    // UpdateAvatarActivity.
    if (!injected) {
      injected = true;
      ((UpdateAvatarActivitySubcomponent) generatedComponent()).inject(((UpdateAvatarActivity) UnsafeCasts.unsafeCast(this)));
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
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory());
  }
}
