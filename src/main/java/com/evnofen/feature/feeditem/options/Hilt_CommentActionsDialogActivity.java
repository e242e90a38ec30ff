/*
 * Hilt base for CommentActionsDialogActivity: construction registers an
 * OnContextAvailableListener, and once the context is available inject() casts
 * generatedComponent() to CommentActionsDialogInjector and calls injectActivity with this
 * activity. generatedComponent() always goes through componentManager(), which creates the
 * ActivityComponentManager on its first call and returns the same one afterwards.
 */
package com.evnofen.feature.feeditem.options;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommentActionsDialogActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_CommentActionsDialogActivity() {
        this.setupInjector();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Reading the volatile field first avoids locking once the manager exists; the repeated
        // test inside the lock keeps a racing thread from creating a second one.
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
        if (!injected) {
            // Marked before injecting, so a repeat call, including one after a failed injection,
            // does nothing.
            injected = true;
            ((CommentActionsDialogInjector) this.generatedComponent()).injectActivity((CommentActionsDialogActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Configures the injector
     */
    private void setupInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Injection is deferred to this callback, so it waits for the activity's context.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
