/*
 * Base activity for VideoPlayerActivity that injects its dependencies once, on the first
 * context-available event. Each of its two constructors, the no-argument one and the one taking a
 * content layout id, registers the same listener. The listener calls injectOnce, which casts the
 * component from the lazily created ActivityComponentManager to VideoPlayerActivityInjector and
 * injects this activity. The ViewModel factory is replaced with the one from
 * DefaultViewModelFactories.getActivityFactory.
 */
package com.evnofen.util.video.player;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VideoPlayerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flips to true on the first injectOnce and stays true.
     */
    private boolean injected = false;

    Hilt_VideoPlayerActivity() {
        super();
        // Registering here guarantees the listener exists before the context can become available.
        registerInjectionCallback();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The first null test avoids locking after creation. The second, under the lock, keeps two
        // racing callers from each creating a manager.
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
            // Marked first so that any later or re-entrant call skips inject.
            injected = true;
            ((VideoPlayerActivityInjector) generatedComponent()).inject((VideoPlayerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Passes the layout id to AppCompatActivity's constructor and still registers the listener, so
     * both construction paths inject.
     */
    Hilt_VideoPlayerActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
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

    /**
     * Runs at most once per instance, inside the lock in componentManager().
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
