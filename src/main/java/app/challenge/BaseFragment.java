/*
 * Sets up Hilt injection for a HomeFeedFragment subclass. It lazily makes one
 * FragmentComponentManager, wraps the host context so that the fragment and its inflater resolve
 * Hilt components, and injects the fragment through the generated injector on the first attach.
 * getContext, both onAttach overloads and onGetLayoutInflater all go through the wrapped context
 * built from the fragment's own context.
 */
package app.challenge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for HomeFeedFragment: hands out a wrapped context and inflater and injects the
 * fragment once on attach, through the fragment component's HomeFeedFragment_GeneratedInjector.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile together with the lock below gives double-checked creation: one manager even if
     * several threads ask at once.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseFragment() {
        super();
    }

    private void initializeComponentContext() {
        // Built once, from the first context seen; later calls keep it, which lets
        // onAttach(Activity) detect an attach to a different activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, and both onAttach overloads call inject, so the
            // fragment is injected at most once even if both run.
            injected = true;
            ((HomeFeedFragment_GeneratedInjector) generatedComponent())
                    .injectHomeFeedFragment(UnsafeCasts.<HomeFeedFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, and this returns null instead of building a
        // wrapper. disableGetContextFix stays false until the first initialization, so a fragment
        // that was never attached returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper of itself, so the views it inflates see the
        // fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that Hilt view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
