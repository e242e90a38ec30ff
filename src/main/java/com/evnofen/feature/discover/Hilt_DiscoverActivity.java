/*
 * Creates the component manager lazily and runs injection through it. The constructor registers a
 * context-available listener. When the context arrives, injectIfNecessary casts the generated
 * component to DiscoverActivityInjector and injects this activity, and the injected flag keeps
 * that to a single run. View models come from a factory that Hilt builds around the default one.
 */
package com.evnofen.feature.discover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that gives DiscoverActivity its Hilt component and injects its fields once
 * a context is available.
 */
public abstract class Hilt_DiscoverActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager shows other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before injectMembers runs, so a repeated context callback does not inject a second time.
   */
  private boolean injected = false;

  Hilt_DiscoverActivity(int contentLayoutId) {
    super(contentLayoutId);
    addInjectionListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, because another thread may have created the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((DiscoverActivityInjector) generatedComponent()).injectMembers(((DiscoverActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in as the one to fall back on for view models Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called only from componentManager, inside the lock, when no manager exists yet.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
