/*
 * Base for JWMParentEmailActivity that ties Hilt member injection to the context-available
 * callback. inject() gets the component through componentManager(), which builds one
 * ActivityComponentManager per instance on first use. It casts that component to
 * JWMParentEmailInjector and hands over this activity so its fields are filled.
 */
package com.evnofen.common.features.parentemail.add;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_JWMParentEmailActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Reads skip the lock once this is set; volatile keeps the double-checked creation in
     * componentManager() correct across threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Turned on before the injector runs, so injection is tried only once, even if it throws.
     */
    private boolean injected = false;

    Hilt_JWMParentEmailActivity() {
        registerInjectCallback();
    }

    /**
     * The second null check under the lock stops two racing threads from each creating a manager.
     */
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
            ((JWMParentEmailInjector) generatedComponent()).injectActivity(((JWMParentEmailActivity) UnsafeCasts.unsafeCast(this)));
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Wraps the superclass factory so Hilt view models get their dependencies and all others are
     * made as before.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
