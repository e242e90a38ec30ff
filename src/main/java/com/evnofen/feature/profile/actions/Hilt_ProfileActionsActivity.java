/*
 * Injects ProfileActionsActivity's fields from its activity component, using a listener the
 * constructor registers that fires when the activity's context first becomes available.
 * componentManager() builds the component manager once with double-checked locking, and
 * generatedComponent() reads through it, so injection and later lookups share one component.
 * ViewModels come from Hilt's factory, which keeps the activity's default factory as its fallback.
 */
package com.evnofen.feature.profile.actions;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ProfileActionsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProfileActionsActivity() {
    _init_();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager(
      ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check, made while holding the lock, stops two racing threads from each
        // creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Injection runs at most once per instance; later calls return without touching the component.
    if (!injected) {
      injected = true;
      ((ProfileActionsActivityInjector) generatedComponent()).inject(((ProfileActionsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  private void _init_() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(
          Context context) {
        Hilt_ProfileActionsActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
