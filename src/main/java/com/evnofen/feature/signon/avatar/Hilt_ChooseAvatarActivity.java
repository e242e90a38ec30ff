package com.evnofen.feature.signon.avatar;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ActivityContexts;
import injection.ComponentOwner;

import listeners.ActivityLifecycleListener;

import viewmodels.HiltViewModelFactory;

/**
 * Base for ChooseAvatarActivity on BaseAvatarActivity; the activity is injected once, when a
 * context becomes available.
 */
public abstract class Hilt_ChooseAvatarActivity extends BaseAvatarActivity
    implements ComponentOwner {
  /**
   * Volatile, so a thread skipping the lock still sees the manager fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ChooseAvatarActivity() {
    super();
    // Called in the constructor so the callback exists before any context is available.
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
    if (!injected) {
      // Set before the call, so injection happens at most once even if it throws.
      injected = true;
      ((ChooseAvatarActivitySubcomponent) generatedComponent()).inject(((ChooseAvatarActivity) ActivityContexts.unwrap(this)));
    }
  }

  private void setupInjection() {
    A3(new ActivityLifecycleListener() {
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
    return HiltViewModelFactory.createInternal(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory());
  }
}
