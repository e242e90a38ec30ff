/*
 * Base fragment that wires a GroupFeedFragment into a Hilt component. On attach it wraps the host
 * context, lazily builds one FragmentComponentManager, and asks that manager's component, cast to
 * Injector, to fill the fragment's fields. getContext and the layout inflater both hand out
 * wrapped contexts, so views see the fragment's component. inject() assumes the concrete instance
 * is a GroupFeedFragment.
 */
package app.groupdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * volatile so the unlocked null test in componentManager() sees a fully built manager written by another
     * thread.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Held only during the first creation in componentManager(); later calls read the volatile
     * field without it.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * Set before the inject call, so a second onAttach overload in the same attach does not inject
     * twice.
     */
    private boolean injected = false;

    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext skips its null
     * return.
     */
    private boolean isContextReady;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
        if (!injected) {
            injected = true;

            ((Injector) generatedComponent()).inject((GroupFeedFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is null and the flag is false. Otherwise it
        // builds the wrapper if needed, so with the flag true a detached fragment still returns
        // its earlier wrapper.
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
        // Inflated views get a context wrapped around the inflater, so they resolve against this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A repeat attach must be to the activity the wrapper already belongs to; a first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
