package com.evnofen.common.features.daldelio.success;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import callbacks.ActivityLifecycleListener;

import injection.ActivityContexts;
import injection.ComponentOwner;

/**
 * Base for the success activity. Its package-private constructor allows subclasses only within
 * this package.
 */
public abstract class Hilt_DaldeLioSuccessActivity extends AppCompatActivity implements ComponentOwner {
    /**
     * Volatile is what makes the unlocked first null check see a complete manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_DaldeLioSuccessActivity() {
        registerInjectCallback();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked while holding the lock so two threads can't each create a manager.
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
            // Raised before the call, so a second inject() during or after injection returns at
            // once.
            injected = true;
            ((DaldeLioSuccessInjector) generatedComponent()).injectActivity(((DaldeLioSuccessActivity) ActivityContexts.fromContext(this)));
        }
    }

    private void registerInjectCallback() {
        // Members are injected once the context is ready.
        A3(new ActivityLifecycleListener() {
            @Override
            public void onContextReady(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
