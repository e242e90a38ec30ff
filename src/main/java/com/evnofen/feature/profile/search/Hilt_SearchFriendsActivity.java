package com.evnofen.feature.profile.search;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for SearchFriendsActivity. It holds one lazily created component manager and injects the
 * subclass once, through a callback registered in the constructor.
 */
public abstract class Hilt_SearchFriendsActivity extends AppCompatActivity implements mq.c_2 {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SearchFriendsActivity() {
    _init_();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager S2(
      ) {
    // Double-checked locking on a volatile field means concurrent first calls share one manager.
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
    // The flag is set before injecting, so a second callback does nothing.
    if (!injected) {
      injected = true;
      ((SearchFriendsActivityInjector) S1()).inject(((SearchFriendsActivity) mq.f_2.a(this)));
    }
  }

  private void _init_() {
    A3(new b.b_2() {
      @Override
      public void a(
          Context context) {
        Hilt_SearchFriendsActivity.this.inject();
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
