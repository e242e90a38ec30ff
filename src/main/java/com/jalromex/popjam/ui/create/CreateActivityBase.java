package com.jalromex.popjam.ui.create;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import b.b_2;

import com.jalromex.popjam.ui.base.JCActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mq.c_2;
import mq.f_2;

/**
 * Base for CreateActivity that creates the Hilt component lazily and injects the activity's
 * members once, from the callback registered in the constructor.
 */
abstract class CreateActivityBase extends JCActivity implements c_2 {
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    CreateActivityBase() {
        super();
        registerInjectListener();
    }

    @Override
    public final ActivityComponentManager S2() {
        // Double-checked locking. The field is volatile, so a thread that sees it non-null also
        // sees a fully constructed manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        // The flag keeps injection to one run even if the callback fires more than once.
        if (!injected) {
            injected = true;
            ((CreateActivityInjector) S1()).injectCreateActivity((CreateActivity) f_2.a(this));
        }
    }

    private void registerInjectListener() {
        A3(new b_2() {
            @Override
            public void a(Context context) {
                // Injection happens here, when the context-available callback fires, not in the
                // constructor.
                injectIfNeeded();
            }
        });
    }

    /**
     * Returns a new instance of a {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object S1() {
        return S2().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jq.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
