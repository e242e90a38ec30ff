/*
 * Lets CreatePasswordActivity receive its fields from Hilt. The constructor adds a listener that
 * calls inject() when the context becomes available. inject() obtains the activity component from
 * an ActivityComponentManager created on first request and injects through
 * CreatePasswordActivitySubcomponent. The injected flag keeps that to one run, and the ViewModel
 * factory is Hilt's, falling back to the inherited one.
 */
package com.evnofen.feature.signon.password;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CreatePasswordActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Becomes true on the first inject() call and is never reset.
   */
  private boolean injected = false;

  Hilt_CreatePasswordActivity() {
    super();
    // Runs after super(), so the inherited addOnContextAvailableListener is usable here.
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
      injected = true;
      ((CreatePasswordActivitySubcomponent) generatedComponent()).inject(((CreatePasswordActivity) UnsafeCasts.unsafeCast(this)));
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
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives this activity and the superclass default, which it uses for
    // view models it does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory());
  }
}
