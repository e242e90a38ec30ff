package com.evnofen.features.feed.rejam;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.ViewModelFactories;

import components.ActivityContexts;
import components.ComponentOwner;

/**
 * Base for RejamCooldownDialogActivity that injects its fields once, when the activity's context
 * first becomes available.
 */
public abstract class Hilt_RejamCooldownDialogActivity extends AppCompatActivity implements ComponentOwner {
    /**
     * Volatile so the double-checked read in keep() never sees a partly built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_RejamCooldownDialogActivity() {
        super();
        // Registered in the constructor so the listener exists before the context is available.
        registerInjectionCallback();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager keep() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            // Flag is set first, so a failing or reentrant inject is not retried.
            injected = true;
            ((RejamCooldownDialogInjector) generatedComponent()).inject((RejamCooldownDialogActivity) ActivityContexts.unwrap(this));
        }
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new contextaware.ActivityLifecycleListener() {

            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return keep().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs at most once per instance, inside the lock in keep().
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
