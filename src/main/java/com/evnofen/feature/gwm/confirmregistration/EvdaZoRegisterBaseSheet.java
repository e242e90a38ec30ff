/*
 * Adds field injection for ConfirmGameDialogFragment, which must be the concrete class because
 * inject() casts to it. Attaching wraps the host context once and then asks
 * EvdaZoRegisterComponent, reached through a lazily created FragmentComponentManager, to fill the
 * fragment's fields. getContext() and onGetLayoutInflater() both hand out wrappers bound to this
 * fragment, so code and inflated views inside the sheet see the fragment's component. Injected
 * fields stay unset until onAttach, so the constructor cannot use them.
 */
package com.evnofen.feature.gwm.confirmregistration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EvdaZoRegisterBaseSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper wrappedContext;
    private boolean contextFixApplied;
    /**
     * Volatile for the double-checked creation in componentManager(), so readers that skip the
     * lock still see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens once even when both run for the same
     * attach.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (this.wrappedContext == null) {
            this.wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only together with the first wrapper; a true value lets
            // getContext() keep returning that wrapper after the base context is gone.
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
            // Set before calling the component, so nested calls cannot inject twice.
            this.injected = true;
            ((EvdaZoRegisterComponent) generatedComponent()).injectConfirmGameDialog((ConfirmGameDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initializeContext();
        return this.wrappedContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a copy of the inflater bound to a fresh wrapper around it, so views built in the
        // sheet get this fragment-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.wrappedContext;
        // Fails when an earlier wrapper exists and wraps a different activity, that is, when a
        // kept sheet is attached to a new host.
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
