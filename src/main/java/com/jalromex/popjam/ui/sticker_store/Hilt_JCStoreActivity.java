/*
 * Brings Hilt injection to JCStoreActivity on top of JCActivity. A context-available listener,
 * registered in the constructor after JCActivity's constructor runs, injects the subclass through
 * the activity component. The manager for that component is created once on demand and also feeds
 * the default view model factory.
 */
package com.jalromex.popjam.ui.sticker_store;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.jalromex.popjam.ui.base.JCActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_JCStoreActivity extends JCActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager set under the lock is seen fully built by readers that skip it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_JCStoreActivity() {
    super();
    registerInjector();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The lock is entered only while the manager is still null, and the second check prevents a
    // duplicate manager.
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
    // Wraps JCActivity's default factory so that view models Hilt knows about come from the
    // activity component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    // Later calls return without injecting, so each field is set at most once.
    if (!injected) {
      injected = true;
      ((JCStoreActivityInjector) generatedComponent()).injectJCStoreActivity((JCStoreActivity) UnsafeCasts.unsafeCast(this));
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
