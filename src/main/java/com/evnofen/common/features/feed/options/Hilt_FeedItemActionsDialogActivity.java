/*
 * Base for FeedItemActionsDialogActivity that fills its injected fields through Hilt when the
 * activity first has a context. A listener added in the constructor calls inject(). That method
 * resolves the component from an on-demand ActivityComponentManager, casts it to
 * FeedItemActionsDialogInjector and lets it set the fields.
 */
package com.evnofen.common.features.feed.options;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FeedItemActionsDialogActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so the injector is called at most once per activity instance.
     */
    private boolean injected = false;

    Hilt_FeedItemActionsDialogActivity() {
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
     * The component must implement FeedItemActionsDialogInjector and this object must be a
     * FeedItemActionsDialogActivity, or the casts below fail at run time.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FeedItemActionsDialogInjector) generatedComponent()).injectActivity(((FeedItemActionsDialogActivity) UnsafeCasts.unsafeCast(this)));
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

    /**
     * Every call goes through componentManager(), so whichever caller comes first, the inject
     * callback or another, triggers creation of the manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hilt's activity factory handles Hilt view models and delegates the rest to the superclass
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
