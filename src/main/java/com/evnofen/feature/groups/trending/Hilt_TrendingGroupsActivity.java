/*
 * Gives TrendingGroupsActivity its injected fields. The constructor registers a listener that
 * calls inject() once the activity's context becomes available. inject() then takes the component
 * from a lazily built ActivityComponentManager and asks it to fill the activity's fields.
 * generatedComponent() and inject() both reach the component through componentManager(), so the
 * manager is created at most once per instance. The ViewModel factory override wraps the inherited
 * factory, so view-model lookups pass through the injection library first.
 */
package com.evnofen.feature.groups.trending;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TrendingGroupsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in componentManager() sees a manager that another
     * thread has fully built and published.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock;
    /**
     * Guards inject() so that a second context-available callback on the same instance does not
     * inject the fields again.
     */
    private boolean injected;

    Hilt_TrendingGroupsActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering in the constructor puts the listener in place before ComponentActivity
        // dispatches context availability during onCreate.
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
        if (!this.injected) {
            this.injected = true;
            ((TrendingGroupsComponent) generatedComponent()).injectTrendingGroups((TrendingGroupsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_TrendingGroupsActivity.this.inject();
            }
        });
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
