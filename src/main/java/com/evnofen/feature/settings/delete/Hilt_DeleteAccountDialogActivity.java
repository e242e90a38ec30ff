/*
 * Injects DeleteAccountDialogActivity's fields from its activity component, triggered by a
 * context-available listener registered at construction. generatedComponent() reads through
 * componentManager(), which creates the manager on its first call with double-checked locking, so
 * all callers share one component. A guard flag limits injection to a single run, and ViewModels
 * are produced by Hilt's factory wrapping the default one.
 */
package com.evnofen.feature.settings.delete;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DeleteAccountDialogActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The listener is registered here, before the activity has any context, so it is in place when
   * the context arrives.
   */
  Hilt_DeleteAccountDialogActivity() {
    _init_();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager(
      ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeleteAccountDialogActivityInjector) generatedComponent()).inject(((DeleteAccountDialogActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  private void _init_() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(
          Context context) {
        Hilt_DeleteAccountDialogActivity.this.inject();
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
    // Hilt's factory builds the ViewModels it provides and hands all others to AppCompatActivity's
    // default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
