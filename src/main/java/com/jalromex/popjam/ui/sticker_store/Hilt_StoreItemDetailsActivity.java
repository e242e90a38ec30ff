/*
 * Gives StoreItemDetailsActivity Hilt injection on top of JCActivity. The constructor, after
 * JCActivity's own, adds a listener that injects the subclass once the context is available. The
 * component manager is created on first use under a lock and shared by generatedComponent and the
 * view model factory.
 */
package com.jalromex.popjam.ui.sticker_store;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.jalromex.popjam.ui.base.JCActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StoreItemDetailsActivity extends JCActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so threads reading without the lock never see a partly constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_StoreItemDetailsActivity() {
    super();
    registerInjector();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: no locking once the manager exists, and no second manager when threads race
    // on the first call.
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
    if (!injected) {
      // Flagging first turns repeat calls into no-ops.
      injected = true;
      ((StoreItemDetailsActivityInjector) generatedComponent()).injectStoreItemDetailsActivity((StoreItemDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjector() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }
}
