/*
 * Base activity that supplies dependency injection: it lazily builds one ActivityComponentManager,
 * injects the activity exactly once when its context becomes available, and routes the default
 * ViewModel factory through the component. generatedComponent and injection both go through
 * componentManager, so the manager is created on first use from whichever path comes first.
 */
package com.jalromex.popjam.ui.create;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalromex.popjam.ui.base.JCActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class CreateActivityBase extends JCActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager published inside the synchronized block is seen fully built by threads
     * that read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injection so it runs once even if injectIfNeeded is reached again after the context
     * listener fired.
     */
    private boolean injected = false;

    CreateActivityBase() {
        super();
        // Registered here so injection happens when ComponentActivity signals context
        // availability, which it does at the start of onCreate.
        registerInjectListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips synchronization once built, and the
        // second check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the inject call, so an inject that throws is not retried on a
            // later call.
            injected = true;
            ((CreateActivityInjector) generatedComponent()).injectCreateActivity((CreateActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    /**
     * Returns a new instance of a {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it, keeping it as the fallback for
        // view models the component does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
