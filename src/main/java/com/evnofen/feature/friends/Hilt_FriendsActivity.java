/*
 * Base for FriendsActivity that obtains its dependencies through Hilt. Its constructor hooks
 * inject() to the context-available event; inject() then reads the component from a single
 * ActivityComponentManager built on first use, casts it to FriendsActivityInjector and hands over
 * the activity. ViewModel lookups go through a factory wrapped by DefaultViewModelFactories.
 */
package com.evnofen.feature.friends;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FriendsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Runs while the object is constructed, so the listener is in place before the activity
     * receives its context.
     */
    Hilt_FriendsActivity() {
        this.setupInjector();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Inject Dependencies
     */
    protected void inject() {
        // Set before the injector call, so even if injectActivity throws, later calls to inject()
        // do nothing.
        if (!injected) {
            injected = true;
            ((FriendsActivityInjector) this.generatedComponent()).injectActivity((FriendsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Configures the injector
     */
    private void setupInjector() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to getActivityFactory and returns the factory it
        // builds.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
