/*
 * Gives JWMCalendarFragment injected fields and a context tied to its component. On attach it
 * builds a context wrapper once, then injects through the lazily built FragmentComponentManager.
 * getContext() returns that wrapper instead of the host context, and onGetLayoutInflater() clones
 * the inflater onto a similar wrapper so inflated views see it too. The cast in inject() means
 * only JWMCalendarFragment may extend this class, and fields stay unset until onAttach.
 */
package com.evnofen.feature.gwm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class JWMHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper wrappedContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is first built,
     * not whether a fix was applied; it stays false before the first attach.
     */
    private boolean contextFixApplied;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    JWMHiltFragment() {
    }

    private void initializeContext() {
        // Runs its body once: after the wrapper exists, later attaches keep the first wrapper and
        // the first flag value.
        if (this.wrappedContext == null) {
            this.wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((JWMFragmentComponent) generatedComponent()).injectJWMFragment((JWMCalendarFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach both conditions hold and null is returned. After detach, a true
        // flag makes the old wrapper come back instead of null.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initializeContext();
        return this.wrappedContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super.onAttach(context) can itself call onAttach(Activity), which injects first; the two
        // calls below then find both guards set and do nothing.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.wrappedContext;
        // A wrapper left from an earlier attach must belong to this same activity; re-attaching a
        // kept instance to a new activity fails here with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
