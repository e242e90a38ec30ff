/*
 * Abstract JCActivity base that injects JellyShakeActivity through Hilt. Registration happens in
 * the constructor, and injection runs when the activity's context becomes available, which in
 * ComponentActivity happens during onCreate, so fields are set before the subclass uses them after
 * super.onCreate.
 */
package com.jalromex.popjam.ui.find_user;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.jalromex.popjam.ui.base.JCActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_JellyShakeActivity extends JCActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_JellyShakeActivity() {
    registerInjectCallback();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Built lazily under componentLock; the volatile read lets callers skip the lock once
          // the manager exists.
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
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Guarded by injected so repeated callbacks inject only once; the component must implement
    // JellyShakeInjector or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((JellyShakeInjector) generatedComponent()).injectJellyShake((JellyShakeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity factory from the component wraps the superclass default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
