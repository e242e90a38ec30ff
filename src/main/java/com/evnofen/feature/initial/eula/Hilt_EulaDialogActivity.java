/*
 * Lets EulaDialogActivity, its subclass, receive injected fields when its Context becomes
 * available. The constructor registers the listener, which calls inject. On the first call inject
 * takes the component from a lazily built ActivityComponentManager, casts it to
 * EulaDialogActivityInjector and injects the activity. Later calls do nothing. generatedComponent
 * reads from the same manager, and the default ViewModel factory is wrapped with Hilt's.
 */
package com.evnofen.feature.initial.eula;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EulaDialogActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Built on demand and then reused; volatile so its write is visible to threads that skip the
   * lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EulaDialogActivity() {
    registerOnContextAvailableListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked once without and once with the lock: fast after creation, yet one manager even under
    // contention.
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
   * Subclasses may override this; it is called at most once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Setting the flag before the injector runs means even a reentrant call cannot inject twice.
    if (!injected) {
      injected = true;
      EulaDialogActivityInjector activityInjector = (EulaDialogActivityInjector) generatedComponent();
      // Succeeds only when the runtime class is EulaDialogActivity or a subclass of it.
      EulaDialogActivity activity = UnsafeCasts.unsafeCast(this);
      activityInjector.injectEulaDialogActivity(activity);

    }
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context __) {
            	// Triggered while the activity is being created, so the fields are ready early in
            	// onCreate.
            	Hilt_EulaDialogActivity.this.inject();
          }
        });
  }

  /**
   * This provides the entry point for the hilt-android library into the activity's generated component.
   *
   */
  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to super's factory for ViewModels not provided by the component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
