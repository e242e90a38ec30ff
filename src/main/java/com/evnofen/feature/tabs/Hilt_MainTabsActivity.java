/*
 * Base activity that injects MainTabsActivity's dependencies once, as soon as its context becomes
 * available. The constructor registers a context-available listener, and that listener only calls
 * injectOnce. injectOnce gets the component through componentManager, which builds one
 * ActivityComponentManager per instance on first use. It casts the component to MainTabsInjector
 * and passes this activity to inject. The default ViewModel factory comes from
 * DefaultViewModelFactories.getActivityFactory, which is given the superclass factory.
 */
package com.evnofen.feature.tabs;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evnofen.common.features.notifications.permissions.PermissionCallbackActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainTabsActivity extends PermissionCallbackActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in componentManager() never sees a half-built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Nothing resets this flag, so each instance is injected at most once.
     */
    private boolean injected = false;

    Hilt_MainTabsActivity() {
        super();
        // Registered during construction, so the listener is in place before any context-available
        // callback can be dispatched.
        registerInjectionCallback();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The unlocked check keeps calls lock-free once the manager exists. The recheck inside the
        // lock stops two threads that both saw null from each creating a manager.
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
            // The flag is set before inject runs, so a repeated context callback, even one that
            // arrives during injection, does nothing.
            injected = true;
            ((MainTabsInjector) generatedComponent()).inject((MainTabsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // On the first call this also creates the manager through componentManager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
