/*
 * Connects a FeedStoryFragment to a Hilt fragment component. On attach it wraps the host context,
 * lazily builds a FragmentComponentManager and injects members once, through the FragmentInjector
 * cast from the generated component. getContext and the layout inflater both return
 * component-aware wrappers rather than the raw host context. Both onAttach overloads run
 * ensureContext before injectIfNeeded, so the wrapper exists by the time injection first builds
 * the component.
 */
package app.feed6;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder  {
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully constructed
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    /**
     * Keeps injection to a single run even though both onAttach overloads may fire for one attach.
     */
    private boolean injected = false;

    HiltFragment() {}

    /**
     * Builds the wrapper only on the first call, so later attaches reuse it; onAttach(Activity)
     * checks that the activity still matches.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this is true, getContext keeps returning the wrapper even after the host
            // context has gone null.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once, under the lock; subclasses may override it to supply a different
     * manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a re-entrant call does nothing, and a failed
            // injection is not retried.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((FeedStoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless the fix flag was recorded as disabled on
        // an earlier attach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component wrapper, so inflated views see a Hilt-aware
        // context instead of the plain one.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper from an earlier attach must belong to this same activity; reattaching a
        // retained fragment to a new activity fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply view models, falling back to the default
        // factory otherwise.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
