/*
 * Injects through EvdaZoRegisterDialogComponent, which receives the activity cast to
 * EvdaZoRegisterDialogActivity, so that class must be the one extending this base. The
 * constructor-registered listener, the lock-guarded creation of the manager and the injected flag
 * together make injection happen once per instance. Injection runs during ComponentActivity's
 * onCreate, so fields are set once super.onCreate() returns.
 */
package com.evnofen.feature.gwm.confirmregistration;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for EvdaZoRegisterDialogActivity. It builds the component on first use and injects
 * fields once the activity has a context.
 */
public abstract class Hilt_EvdaZoRegisterDialogActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Written once under componentLock and read without the lock afterwards, which is why it is
     * volatile.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock;
    private boolean injected;

    Hilt_EvdaZoRegisterDialogActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Because it sits in the base constructor, this registration precedes any subclass
        // constructor body and any lifecycle callback.
        registerInjector();
    }

    @Override // GeneratedComponentManagerHolder
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
        // Once true it never resets, so the component's injection method runs at most once per
        // activity instance.
        if (!this.injected) {
            this.injected = true;
            ((EvdaZoRegisterDialogComponent) generatedComponent()).injectEvdaZoRegisterDialog((EvdaZoRegisterDialogActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_EvdaZoRegisterDialogActivity.this.inject();
            }
        });
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is kept as the delegate for view models the injection library does
        // not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
