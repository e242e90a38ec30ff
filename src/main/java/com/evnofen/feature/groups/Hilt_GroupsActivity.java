/*
 * Hilt base class for GroupsActivity. A listener added in the constructor calls inject() when the
 * context becomes available; inject() fetches the generated component through componentManager(),
 * which builds one ActivityComponentManager lazily under a lock, and passes the activity to
 * GroupsActivityInjector.injectActivity.
 */
package com.evnofen.feature.groups;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_GroupsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_GroupsActivity() {
    this.setupInjector();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Unsynchronized fast path; only while the field is still null does a caller take the lock and
    // check again before creating.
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
      // Guard so the injector runs at most once per instance.
      injected = true;
      ((GroupsActivityInjector) this.generatedComponent()).injectActivity((GroupsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Configures the injector
   */
  private void setupInjector() {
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Protected hook called by componentManager() only while no manager is cached; a subclass
   * override changes which manager every later component lookup uses.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
