/*
 * Base for SeeAllGalleryActivity that runs Hilt member injection when the activity's context
 * becomes available. The constructor registers the trigger. inject() then takes the component from
 * a lazily created ActivityComponentManager, casts it to SeeAllGalleryInjector and passes in this
 * activity so its fields get filled.
 */
package com.evnofen.common.features.gallery;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SeeAllGalleryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call; volatile makes the published reference visible
     * to every thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering here rather than in onCreate means injection happens before any subclass
     * onCreate code that follows super.onCreate().
     */
    Hilt_SeeAllGalleryActivity() {
        registerInjectCallback();
    }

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

    /**
     * Later calls return at once, so fields set by the first injection are not replaced.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SeeAllGalleryInjector) generatedComponent()).injectActivity(((SeeAllGalleryActivity) UnsafeCasts.unsafeCast(this)));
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
     * View models requested through ViewModelProvider go to Hilt's activity factory first, with
     * the superclass factory as fallback.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
