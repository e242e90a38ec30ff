/*
 * Base fragment that injects VideoPlayerFragment's fields on attach and hands out a context
 * wrapped by FragmentComponentManager. Both onAttach overloads call attachContext, which builds
 * the wrapper from the host context once and keeps it. They then call injectOnce, which casts the
 * lazily built component to VideoPlayerFragmentInjector and injects this fragment. getContext
 * returns the stored wrapper rather than the raw context, and onGetLayoutInflater clones the
 * inflater around a fresh wrapper. The Activity overload also checks that a repeated attach comes
 * from the same activity as the stored wrapper.
 */
package com.evnofen.util.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltVideoPlayerFragment extends Fragment implements
        GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Only ever set to true, so a fragment is injected once even if it attaches again.
     */
    private boolean injected = false;

    /**
     * Set on the first attachContext and never cleared in this class, so later attaches reuse the
     * same wrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Holds the value FragmentGetContextFix.isFragmentGetContextFixDisabled returned for the first
     * context. When it is true, getContext keeps returning the wrapper even after
     * super.getContext() becomes null.
     */
    private boolean hasBaseContext;

    HiltVideoPlayerFragment() {}

    private void attachContext() {
        // Both fields are set together and only on the first call, so the flag always reflects the
        // context seen at the first attach.
        if (contextWrapper == null) {
            contextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
            injected = true;
            ((VideoPlayerFragmentInjector) generatedComponent()).inject((VideoPlayerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach both conditions hold and null is returned. After a detach, null
        // is returned only if the flag captured at attach was false.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        // This is a no-op once the wrapper exists, so every call returns the same wrapper object.
        attachContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // If both overloads run for one attach, the null check in attachContext and the injected
        // flag make the second pass do nothing.
        super.onAttach(context);
        attachContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment instead of
        // the inflater's own.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before attachContext runs. A null wrapper means a first attach.
        // Otherwise the activity behind the stored wrapper must be this activity, because
        // attachContext will not rebuild the wrapper for a new one.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        attachContext();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass factory to
        // DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
