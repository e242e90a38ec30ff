/*
 * Wires Hilt injection into ForgotPasswordActivity, an AppCompatActivity. When the context becomes
 * available, a listener set up in the constructor calls inject(). inject() gets the component from
 * an ActivityComponentManager built on demand and injects the activity through
 * ForgotPasswordActivitySubcomponent, once per instance. The default ViewModel factory is replaced
 * by Hilt's, which wraps the inherited factory.
 */
package com.evnofen.feature.signon.forgotpassword;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ForgotPasswordActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Works with the lock in componentManager() so that every thread gets the same single manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ForgotPasswordActivity() {
    super();
    setupInjection();
  }

  // Creates the component manager lazily, once, with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking once the manager exists; the second check, under the
    // lock, stops two threads from each creating one.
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
      injected = true;
      ((ForgotPasswordActivitySubcomponent) generatedComponent()).inject(((ForgotPasswordActivity) UnsafeCasts.unsafeCast(this)));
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
    // Returns the component held by the manager; inject() casts it to
    // ForgotPasswordActivitySubcomponent.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory());
  }
}
