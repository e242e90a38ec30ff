/*
 * Base for ParentEmailSuccessActivity that injects its Hilt dependencies once the activity has a
 * context. The listener added in the constructor calls inject(). That method asks
 * componentManager() for the single, lazily created ActivityComponentManager, casts its component
 * to ParentEmailSuccessInjector and passes in this activity.
 */
package com.evnofen.common.features.parentemail.success;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ParentEmailSuccessActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so the concrete activity must live in this package; the listener is added
     * before any lifecycle callback.
     */
    Hilt_ParentEmailSuccessActivity() {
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

    /**
     * Subclasses may override this to return another manager; componentManager() calls it only
     * while no manager is stored.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Checked and set without a lock, so repeat calls on the same thread, as from a second
            // callback, do nothing.
            injected = true;
            ((ParentEmailSuccessInjector) generatedComponent()).injectActivity(((ParentEmailSuccessActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    private void registerInjectCallback() {
        // Members are injected once the context is ready.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Delegates to the manager, creating it first if no earlier call did.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
