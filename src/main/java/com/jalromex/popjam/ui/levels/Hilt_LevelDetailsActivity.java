/*
 * Abstract JCActivity base that performs Hilt field injection for LevelDetailsActivity. A
 * context-available listener added in the constructor calls inject, which fetches the activity
 * component from a lazily created ActivityComponentManager and hands the subclass instance to
 * LevelDetailsInjector. Because the constructor is package-private, only classes in this package
 * can extend it.
 */
package com.jalromex.popjam.ui.levels;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.jalromex.popjam.ui.base.JCActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LevelDetailsActivity extends JCActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_LevelDetailsActivity() {
    registerInjectCallback();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked twice, outside and inside the lock, so the manager is created at most once.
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

  protected void inject() {
    // Skips injection once done, so repeated context-available callbacks don't reinject fields.
    if (!injected) {
      injected = true;
      ((LevelDetailsInjector) generatedComponent()).injectLevelDetails((LevelDetailsActivity) UnsafeCasts.unsafeCast(this));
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
    // Lets the default ViewModelProvider resolve view models from the Hilt component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
