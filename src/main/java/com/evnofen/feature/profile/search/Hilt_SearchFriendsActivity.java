/*
 * Injects SearchFriendsActivity's fields from the activity component once the activity's context
 * is available, using a listener added in the constructor. The component manager is created on
 * first use, guarded by a private lock, and every generatedComponent() call goes through that same
 * manager. Hilt's factory replaces the default ViewModel factory and receives AppCompatActivity's
 * factory to fall back on.
 */
package com.evnofen.feature.profile.search;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SearchFriendsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SearchFriendsActivity() {
    _init_();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager(
      ) {
    // Once the manager is set, it is returned without locking; the volatile field lets this
    // unlocked read see it fully built.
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
    if (!injected) {
      injected = true;
      ((SearchFriendsActivityInjector) generatedComponent()).inject(((SearchFriendsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  private void _init_() {
    // Added in the constructor so the listener is in place before the context arrives, which is
    // when injection runs.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(
          Context context) {
        Hilt_SearchFriendsActivity.this.inject();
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
