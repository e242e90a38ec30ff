/*
 * Provides Hilt field injection for UpdatePasswordActivity. A context-available listener,
 * registered in the constructor, triggers inject(). inject() reaches the activity component
 * through a lazily created ActivityComponentManager and calls
 * UpdatePasswordActivitySubcomponent.inject with the activity cast to its concrete type. Repeat
 * calls do nothing, and view models are created through Hilt's factory on top of the inherited
 * default.
 */
package com.evnofen.feature.signon.password;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UpdatePasswordActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so it must be volatile.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UpdatePasswordActivity() {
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
    // The manager is tied to this activity instance.
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Any later call, including one from the listener after a direct call, returns here without
    // injecting.
    if (!injected) {
      injected = true;
      ((UpdatePasswordActivitySubcomponent) generatedComponent()).inject(((UpdatePasswordActivity) UnsafeCasts.unsafeCast(this)));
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
    // The component is reached only through componentManager(), which creates the manager on first
    // use.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory());
  }
}
