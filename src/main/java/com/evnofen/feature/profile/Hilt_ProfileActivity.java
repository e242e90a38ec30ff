/*
 * Injects ProfileActivity's fields from its activity component as soon as the activity's context
 * becomes available, through a listener that either constructor registers. The component manager
 * is built lazily under a dedicated lock and reused by generatedComponent(), so injection and any
 * later lookups share one component per instance. ViewModels are obtained through Hilt's factory,
 * which falls back to AppCompatActivity's default factory.
 */
package com.evnofen.feature.profile;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ProfileActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that passes the unlocked null check in componentManager() never sees a
   * partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProfileActivity() {
    _init_();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager(
      ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Later calls return at once, so the component injects this instance no more than once.
    if (!injected) {
      injected = true;
      ((ProfileActivityInjector) generatedComponent()).inject(((ProfileActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  Hilt_ProfileActivity(int contentLayoutId) {
    super(contentLayoutId);
    _init_();
  }

  private void _init_() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(
          Context context) {
        Hilt_ProfileActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
