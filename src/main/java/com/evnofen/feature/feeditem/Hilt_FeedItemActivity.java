/*
 * Base activity that wires FeedItemActivity into Hilt: the constructor registers a context
 * listener, and when the context arrives inject() asks the lazily built ActivityComponentManager
 * for the generated component and passes the activity to FeedItemActivityInjector.injectActivity.
 * componentManager() creates that manager once, and generatedComponent() reads through it.
 */
package com.evnofen.feature.feeditem;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FeedItemActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_FeedItemActivity() {
        this.setupInjector();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null test inside the lock stops two threads from each building a manager.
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
        // The flag limits injection to at most one run, even if the listener fires again or a
        // subclass calls inject() itself.
        if (!injected) {
            injected = true;
            ((FeedItemActivityInjector) this.generatedComponent()).injectActivity((FeedItemActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // Hands the superclass's default factory to Hilt's
        // DefaultViewModelFactories.getActivityFactory and returns the factory it builds.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
