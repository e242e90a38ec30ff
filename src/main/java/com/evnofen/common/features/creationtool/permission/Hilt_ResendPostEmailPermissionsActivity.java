/*
 * Ties ResendPostEmailPermissionsActivity to Hilt. A listener added in the constructor injects the
 * subclass when the context becomes available, using an activity component whose manager is
 * created lazily. generatedComponent and the default view model factory both go through that one
 * manager.
 */
package com.evnofen.common.features.creationtool.permission;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ResendPostEmailPermissionsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so threads that skip the lock still see a completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_ResendPostEmailPermissionsActivity() {
    super();
    registerInjector();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the fast path avoids the lock once the manager exists, and the inner
    // check keeps a second thread from replacing the manager.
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
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    // Setting the flag before injecting makes any repeat call a no-op.
    if (!injected) {
      injected = true;
      ((ResendPostEmailPermissionsInjector) generatedComponent()).injectResendPostEmailPermissionsActivity((ResendPostEmailPermissionsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjector() {
    // With the listener registered here, injection happens during onCreate, before a subclass's
    // code after super.onCreate runs.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }
}
