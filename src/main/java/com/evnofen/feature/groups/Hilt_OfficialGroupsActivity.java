/*
 * Sets up Hilt injection for OfficialGroupsActivity. The constructor registers a context listener;
 * on notification inject() casts the component from componentManager() to
 * OfficialGroupsActivityInjector and passes the activity, unless injection already ran. The
 * manager is created once, lazily, and reused by generatedComponent().
 */
package com.evnofen.feature.groups;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_OfficialGroupsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_OfficialGroupsActivity() {
    this.setupInjector();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = this.createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Inject Dependencies
   */
  protected void inject() {
    if (!injected) {
      // Flag is set first; both casts below are checked at run time, so a component lacking
      // OfficialGroupsActivityInjector or an instance that is not an OfficialGroupsActivity fails
      // with ClassCastException.
      injected = true;
      ((OfficialGroupsActivityInjector) this.generatedComponent()).injectActivity((OfficialGroupsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Configures the injector
   */
  private void setupInjector() {
    // Fires when the activity's context becomes available, which comes after construction, so
    // injection waits until then.
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default ViewModel factory via
    // DefaultViewModelFactories.getActivityFactory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
