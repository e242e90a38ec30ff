/*
 * Supplies JWMEventDetailActivity with injected fields. A listener added in the constructor calls
 * inject(), which fetches the component from a lazily created ActivityComponentManager. inject()
 * passes the component this activity cast to its concrete subclass. Because of that cast, only
 * JWMEventDetailActivity may extend this class, and any other subclass fails with
 * ClassCastException on its first injection. The package-private constructor keeps subclasses
 * inside this package.
 */
package com.evnofen.feature.gwm;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_JWMEventDetailActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock;
    private boolean injected;

    Hilt_JWMEventDetailActivity() {
        this.componentLock = new Object();
        this.injected = false;
        registerInjector();
    }

    @Override // GeneratedComponentManagerHolder
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists. The
        // second test, made under the lock, stops two threads that both saw null from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a re-entrant inject() made during
            // injection returns at once.
            this.injected = true;
            ((JWMEventDetailComponent) generatedComponent()).injectJWMEventDetail((JWMEventDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_JWMEventDetailActivity.this.inject();
            }
        });
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, which stays in use for view models the injection library
        // does not provide itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
