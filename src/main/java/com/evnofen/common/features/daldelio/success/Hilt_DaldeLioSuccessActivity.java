/*
 * Base for DaldeLioSuccessActivity that performs Hilt field injection once the activity has a
 * context. Its constructor adds a listener that calls inject(). That method takes the component
 * from a shared, lazily created ActivityComponentManager, casts it to DaldeLioSuccessInjector and
 * passes in this activity, cast unchecked to the concrete subclass.
 */
package com.evnofen.common.features.daldelio.success;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DaldeLioSuccessActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_DaldeLioSuccessActivity() {
        registerInjectCallback();
    }

    /**
     * Double-checked locking: the unlocked read is the fast path, and the second null check under
     * the lock stops two threads from each creating a manager.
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

    /**
     * Overridable, so a subclass can supply another manager; componentManager() calls it only
     * while no manager is stored.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set first, which makes inject() a no-op on later calls, even if the injector
        // call throws.
        if (!injected) {
            injected = true;
            ((DaldeLioSuccessInjector) generatedComponent()).injectActivity(((DaldeLioSuccessActivity) UnsafeCasts.unsafeCast(this)));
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
