/*
 * Hooks Hilt field injection into ParentEmailActivity. The constructor registers a
 * context-available listener, and when it fires, inject() gets the activity component from a
 * lazily built ActivityComponentManager and passes the concrete activity to
 * ParentEmailActivitySubcomponent. The default ViewModel factory is also wrapped so Hilt can
 * supply view models.
 */
package com.evnofen.feature.settings.email;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ParentEmailActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ParentEmailActivity() {
    super();
    // Only registers the listener; the component is first reached when inject() runs.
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
    // The flag limits injection to one run per instance; the casts succeed only when this is a
    // ParentEmailActivity and the component implements ParentEmailActivitySubcomponent.
    if (!injected) {
      injected = true;
      ((ParentEmailActivitySubcomponent) generatedComponent()).inject(((ParentEmailActivity) UnsafeCasts.unsafeCast(this)));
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
    // The superclass factory is kept as the delegate for view models Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory());
  }
}
