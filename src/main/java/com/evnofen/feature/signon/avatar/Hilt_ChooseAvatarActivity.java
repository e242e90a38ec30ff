/*
 * Adds Hilt injection to ChooseAvatarActivity on top of BaseAvatarActivity. The constructor
 * registers a listener that runs inject() when the context becomes available. inject() asks the
 * component manager, which is built on first use, for the activity component and passes the
 * concrete activity to ChooseAvatarActivitySubcomponent. View models come from a Hilt factory that
 * delegates to the inherited one.
 */
package com.evnofen.feature.signon.avatar;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChooseAvatarActivity extends BaseAvatarActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Stays null until componentManager() is first called, whether by generatedComponent() or by
   * another caller.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ChooseAvatarActivity() {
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
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the component call, so a nested or repeated inject() cannot run a
    // second time.
    if (!injected) {
      injected = true;
      ((ChooseAvatarActivitySubcomponent) generatedComponent()).inject(((ChooseAvatarActivity) UnsafeCasts.unsafeCast(this)));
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
    // Delegates to the manager, creating it first if needed.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory());
  }
}
