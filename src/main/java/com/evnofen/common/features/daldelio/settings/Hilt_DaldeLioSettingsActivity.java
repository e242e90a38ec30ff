/*
 * Base for DaldeLioSettingsActivity that hooks Hilt member injection into the activity's start-up.
 * The constructor registers a context-available listener. When the listener fires, inject() gets
 * the component from a lazily built ActivityComponentManager, casts it to DaldeLioSettingsInjector
 * and hands it this activity.
 */
package com.evnofen.common.features.daldelio.settings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DaldeLioSettingsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Built once by componentManager() with double-checked locking; volatile, so a thread that
     * skips the lock sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injectActivity runs, so a repeated callback does nothing and a failed injection
     * is not retried.
     */
    private boolean injected = false;

    Hilt_DaldeLioSettingsActivity() {
        registerInjectCallback();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DaldeLioSettingsInjector) generatedComponent()).injectActivity(((DaldeLioSettingsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * The listener fires from super.onCreate(), so subclass code after that call sees its fields
     * set.
     */
    private void registerInjectCallback() {
        // Members are injected once the context is ready.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Lets Hilt's activity factory serve Hilt view models and fall back to the default factory for
     * all others.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
