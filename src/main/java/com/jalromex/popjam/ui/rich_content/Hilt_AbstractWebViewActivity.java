/*
 * AppCompatActivity base that injects AbstractWebViewActivity fields with Hilt once the activity
 * context is available. inject casts the component, obtained through the single shared
 * ActivityComponentManager, to AbstractWebViewInjector and passes the subclass instance, cast
 * unchecked from this. createComponentManager is protected, so a subclass can supply a different
 * manager.
 */
package com.jalromex.popjam.ui.rich_content;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AbstractWebViewActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_AbstractWebViewActivity() {
    registerInjectCallback();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The fast path skips the lock once the volatile field is set; the second check inside stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The injected flag makes later calls no-ops.
    if (!injected) {
      injected = true;
      ((AbstractWebViewInjector) generatedComponent()).injectAbstractWebView((AbstractWebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback inside Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
