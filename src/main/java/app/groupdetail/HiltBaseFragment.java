package app.groupdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import base.BaseFragment;

import mq.c_2;
import mq.d_2;

public abstract class HiltBaseFragment extends BaseFragment implements c_2 {

    /**
     * volatile so the unlocked null test in S2 sees a fully built manager written by another
     * thread.
     */
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    private boolean injected = false;

    private boolean isContextReady;

    /**
     * Builds the wrapper once. Later calls keep the first wrapper even if the base context has
     * changed since.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
            isContextReady = gq.a_2.a(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.f_2 S2() {
        // Double-checked locking means createComponentManager runs at most once per instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // Both onAttach overloads call this, and the flag limits injection to once. It is set
        // before injecting, so a failed injection is never retried.
        if (!injected) {
            injected = true;

            Injector _injector = (Injector) S1();
            _injector.inject((GroupFeedFragment) mq.f_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and none was seen ready. Otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !isContextReady) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // The check must run before ensureContext, because an existing wrapper is never replaced.
        // It passes on first attach, or when the wrapper's base is this same activity.
        d_2.c(wrapper == null
                || dagger.hilt.android.internal.managers.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Object S1() {
        return S2().S1();
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    @Override
    public k0_2.b_2 getDefaultViewModelProviderFactory() {
        return jq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

}
