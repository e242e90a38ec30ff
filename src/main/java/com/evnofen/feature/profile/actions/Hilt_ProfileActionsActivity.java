package com.evnofen.feature.profile.actions;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for ProfileActionsActivity. It lazily holds one component manager and injects the subclass
 * at most once, via a callback registered during construction.
 */
public abstract class Hilt_ProfileActionsActivity extends AppCompatActivity implements mq.c_2 {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProfileActionsActivity() {
    _init_();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager S2(
      ) {
    // The volatile field with a second check under the lock ensures that only one manager is ever
    // created, even with concurrent first calls.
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
    // The flag is set first, so repeated callbacks never inject twice.
    if (!injected) {
      injected = true;
      ((ProfileActionsActivityInjector) S1()).inject(((ProfileActionsActivity) mq.f_2.a(this)));
    }
  }

  private void _init_() {
    A3(new b.b_2() {
      @Override
      public void a(
          Context context) {
        Hilt_ProfileActionsActivity.this.inject();
      }
    });
  }

  @Override
  public final Object S1() {
    return S2().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return jq.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
